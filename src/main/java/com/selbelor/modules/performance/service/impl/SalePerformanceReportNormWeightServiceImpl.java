/*
 * Looks up and removes norm weight rows of a sales performance report by head id, and both calls
 * go to the mapper.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.SalePerformanceReportNormWeight;
import com.selbelor.modules.performance.mapper.SalePerformanceReportNormWeightMapper;
import com.selbelor.modules.performance.service.SalePerformanceReportNormWeightService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SalePerformanceReportNormWeightServiceImpl extends BaseServiceImpl<SalePerformanceReportNormWeightMapper, SalePerformanceReportNormWeight> implements SalePerformanceReportNormWeightService {

    @Override
    public List<SalePerformanceReportNormWeight> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Unlike the void deletes in the other child services, this hands the mapper's boolean result
     * back to the caller.
     */
    @Override
    public boolean deleteByMainId(String id) {
        return baseMapper.deleteByMainId(id);
    }
}
