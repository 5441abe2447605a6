package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesThree;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesThreeMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesThreeService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: purchase_eight_disciplines_three
 */
@Service
public class PurchaseEightDisciplinesThreeServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesThreeMapper, PurchaseEightDisciplinesThree> implements PurchaseEightDisciplinesThreeService {

    @Autowired
    private PurchaseEightDisciplinesThreeMapper purchaseEightDisciplinesThreeMapper;

    @Override
    public List<PurchaseEightDisciplinesThree> selectByMainId(String mainId) {
        return purchaseEightDisciplinesThreeMapper.selectByMainId(mainId);
    }

    /**
     * The id is the head id, so every Three row of that report is removed.
     */
    @Override
    public Boolean deleteByMainId(String id) {
        return purchaseEightDisciplinesThreeMapper.deleteByMainId(id);
    }

    /**
     * saveBatch's boolean result is discarded. The returned count is the list size, not the number
     * of rows the database confirmed.
     */
    @Override
    public Integer insertBatch(List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList) {
        this.saveBatch(purchaseEightDisciplinesThreeList);
        return purchaseEightDisciplinesThreeList.size();
    }
}
