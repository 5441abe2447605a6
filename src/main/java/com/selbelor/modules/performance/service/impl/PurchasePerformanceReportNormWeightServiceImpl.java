/*
 * Spring service for report norm weight rows. It adds reading and deleting all rows under one head
 * id, and both calls go straight to the mapper.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportNormWeight;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportNormWeightMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceReportNormWeightService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceReportNormWeightServiceImpl extends BaseServiceImpl<PurchasePerformanceReportNormWeightMapper, PurchasePerformanceReportNormWeight> implements PurchasePerformanceReportNormWeightService {

    /**
     * Returns the mapper's result for mainId unchanged.
     */
    @Override
    public List<PurchasePerformanceReportNormWeight> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Returns the mapper's boolean result unchanged; this method adds no checks on id.
     */
    @Override
    public boolean deleteByMainId(String id) {
        return baseMapper.deleteByMainId(id);
    }
}
