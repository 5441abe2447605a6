/*
 * Service for the purchase 5D section rows, each tied to its head by main id. Every method hands
 * straight off to the mapper: list by main id, delete by main id, and batch insert.
 */
package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFive;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesFiveMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesFiveService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 8D流程报告 -5D
 */
@Service
public class PurchaseEightDisciplinesFiveServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesFiveMapper, PurchaseEightDisciplinesFive> implements PurchaseEightDisciplinesFiveService {
    @Autowired
    private PurchaseEightDisciplinesFiveMapper purchaseEightDisciplinesFiveMapper;

    @Override
    public List<PurchaseEightDisciplinesFive> selectByMainId(String mainId) {
        return purchaseEightDisciplinesFiveMapper.selectByMainId(mainId);
    }
    @Override
    public Boolean deleteByMainId(String id){
        return purchaseEightDisciplinesFiveMapper.deleteByMainId(id);
    }

    /**
     * insertBatchSomeColumn is the MyBatis-Plus batch-insert extension, which writes the whole
     * list in one statement. The Integer passed back is the mapper's affected-row result.
     */
    @Override
    public Integer insertBatch(List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList){
        return purchaseEightDisciplinesFiveMapper.insertBatchSomeColumn(purchaseEightDisciplinesFiveList);
    }

}
