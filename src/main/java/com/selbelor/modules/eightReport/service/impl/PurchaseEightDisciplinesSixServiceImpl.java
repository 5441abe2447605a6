package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSix;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesSixMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesSixService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: purchase_eight_disciplines_six
 */
@Service
public class PurchaseEightDisciplinesSixServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesSixMapper, PurchaseEightDisciplinesSix> implements PurchaseEightDisciplinesSixService {

    @Autowired
    private PurchaseEightDisciplinesSixMapper purchaseEightDisciplinesSixMapper;

    @Override
    public List<PurchaseEightDisciplinesSix> selectByMainId(String mainId) {
        return purchaseEightDisciplinesSixMapper.selectByMainId(mainId);
    }

    /**
     * The id is the head id, so every Six row of that report is removed.
     */
    @Override
    public Boolean deleteByMainId(String id) {
        return purchaseEightDisciplinesSixMapper.deleteByMainId(id);
    }

    /**
     * saveBatch's boolean result is discarded. The returned count is just the list size, whether
     * or not every row was written.
     */
    @Override
    public Integer insertBatch(List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList) {
        this.saveBatch(purchaseEightDisciplinesSixList);
        return purchaseEightDisciplinesSixList.size();
    }
}
