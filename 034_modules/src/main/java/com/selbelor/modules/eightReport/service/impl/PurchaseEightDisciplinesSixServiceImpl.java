/*
 * Service for the purchase 6D section rows, keyed to their head by main id. Listing and deleting
 * by main id and inserting a batch are each forwarded unchanged to the mapper, with no added
 * checks or defaults.
 */
package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSix;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesSixMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesSixService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 8D流程报告 -6D
 */
@Service
public class PurchaseEightDisciplinesSixServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesSixMapper, PurchaseEightDisciplinesSix> implements PurchaseEightDisciplinesSixService {
    @Autowired
    private PurchaseEightDisciplinesSixMapper purchaseEightDisciplinesSixMapper;

    @Override
    public List<PurchaseEightDisciplinesSix> selectByMainId(String mainId) {
        return purchaseEightDisciplinesSixMapper.selectByMainId(mainId);
    }
    @Override
    public Boolean deleteByMainId(String id){
        return purchaseEightDisciplinesSixMapper.deleteByMainId(id);
    }

    /**
     * Goes through the mapper's insertBatchSomeColumn, the MyBatis-Plus extension that inserts the
     * whole list in one statement, and returns its Integer result.
     */
    @Override
    public Integer insertBatch(List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList){
        return purchaseEightDisciplinesSixMapper.insertBatchSomeColumn(purchaseEightDisciplinesSixList);
    }

}
