package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSeven;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesSevenMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesSevenService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: purchase_eight_disciplines_seven
 */
@Service
public class PurchaseEightDisciplinesSevenServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesSevenMapper, PurchaseEightDisciplinesSeven> implements PurchaseEightDisciplinesSevenService {

    @Autowired
    private PurchaseEightDisciplinesSevenMapper purchaseEightDisciplinesSevenMapper;

    @Override
    public List<PurchaseEightDisciplinesSeven> selectByMainId(String mainId) {
        return purchaseEightDisciplinesSevenMapper.selectByMainId(mainId);
    }

    /**
     * The id is the head id, so every Seven row of that report is removed.
     */
    @Override
    public Boolean deleteByMainId(String id) {
        return purchaseEightDisciplinesSevenMapper.deleteByMainId(id);
    }

    /**
     * This returns the mapper's insert result, the number of rows written for this single row.
     */
    @Override
    public Integer insert(PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven) {
        return purchaseEightDisciplinesSevenMapper.insert(purchaseEightDisciplinesSeven);
    }
}
