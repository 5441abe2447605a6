/*
 * Service for the purchase 3D section rows, keyed to their head by main id. Each method hands its
 * argument straight to the mapper to list, delete or batch-insert, and adds no validation of its
 * own.
 */
package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesThree;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesThreeMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesThreeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 8D流程报告 -3D
 */
@Service
public class PurchaseEightDisciplinesThreeServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesThreeMapper, PurchaseEightDisciplinesThree> implements PurchaseEightDisciplinesThreeService {
    @Autowired
    private PurchaseEightDisciplinesThreeMapper purchaseEightDisciplinesThreeMapper;

    @Override
    public List<PurchaseEightDisciplinesThree> selectByMainId(String mainId) {
        return purchaseEightDisciplinesThreeMapper.selectByMainId(mainId);
    }

    @Override
    public Boolean deleteByMainId(String mainId){
        return purchaseEightDisciplinesThreeMapper.deleteByMainId(mainId);
    }

    /**
     * Calls the MyBatis-Plus insertBatchSomeColumn extension, which writes the whole list as one
     * insert, and returns its Integer result without change.
     */
    @Override
    public Integer insertBatch(List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList){
        return purchaseEightDisciplinesThreeMapper.insertBatchSomeColumn(purchaseEightDisciplinesThreeList);
    }

}
