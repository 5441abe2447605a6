package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTwo;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesTwoMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesTwoService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: purchase_eight_disciplines_two
 */
@Service
public class PurchaseEightDisciplinesTwoServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesTwoMapper, PurchaseEightDisciplinesTwo> implements PurchaseEightDisciplinesTwoService {

    @Autowired
    private PurchaseEightDisciplinesTwoMapper purchaseEightDisciplinesTwoMapper;

    @Override
    public List<PurchaseEightDisciplinesTwo> selectByMainId(String mainId) {
        return purchaseEightDisciplinesTwoMapper.selectByMainId(mainId);
    }

    /**
     * The id is the head id, so every Two row of that report is removed.
     */
    @Override
    public Boolean deleteByMainId(String id) {
        return purchaseEightDisciplinesTwoMapper.deleteByMainId(id);
    }

    /**
     * This returns the mapper's insert result, the number of rows written for this single row.
     */
    @Override
    public Integer insert(PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo) {
        return purchaseEightDisciplinesTwoMapper.insert(purchaseEightDisciplinesTwo);
    }
}
