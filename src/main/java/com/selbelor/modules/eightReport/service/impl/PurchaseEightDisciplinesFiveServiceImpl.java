package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFive;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesFiveMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesFiveService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: purchase_eight_disciplines_five
 */
@Service
public class PurchaseEightDisciplinesFiveServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesFiveMapper, PurchaseEightDisciplinesFive> implements PurchaseEightDisciplinesFiveService {

    @Autowired
    private PurchaseEightDisciplinesFiveMapper purchaseEightDisciplinesFiveMapper;

    @Override
    public List<PurchaseEightDisciplinesFive> selectByMainId(String mainId) {
        return purchaseEightDisciplinesFiveMapper.selectByMainId(mainId);
    }

    /**
     * The id is the head id, handed straight to deleteByMainId, so every Five row of that report
     * is removed.
     */
    @Override
    public Boolean deleteByMainId(String id) {
        return purchaseEightDisciplinesFiveMapper.deleteByMainId(id);
    }

    /**
     * The boolean result of saveBatch is ignored. The count returned is the size of the list
     * passed in, not a count read back from the database.
     */
    @Override
    public Integer insertBatch(List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList) {
        this.saveBatch(purchaseEightDisciplinesFiveList);
        return purchaseEightDisciplinesFiveList.size();
    }
}
