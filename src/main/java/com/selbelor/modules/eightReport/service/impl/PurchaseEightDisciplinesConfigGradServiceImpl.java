/*
 * Service for the grade-standard child rows of a purchase-side config head; besides the generic
 * operations inherited from the base service, it forwards lookup by main id to the mapper's custom
 * query.
 */
package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesConfigGrad;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesConfigGradMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesConfigGradService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 八大纪律供应商绩效考核评分等级标准表
 */
@Service
public class PurchaseEightDisciplinesConfigGradServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesConfigGradMapper, PurchaseEightDisciplinesConfigGrad> implements PurchaseEightDisciplinesConfigGradService {

    /**
     * Separate injected reference to the same mapper type the base class is parameterized with.
     */
    @Autowired
    private PurchaseEightDisciplinesConfigGradMapper purchaseEightDisciplinesConfigGradMapper;

    @Override
    public List<PurchaseEightDisciplinesConfigGrad> selectByMainId(String mainId) {
        // No filtering or sorting is added here.
        return purchaseEightDisciplinesConfigGradMapper.selectByMainId(mainId);
    }
}
