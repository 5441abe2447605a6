/*
 * Adds to the base service only a lookup of a sales performance report's grad rows by head id.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.SalePerformanceReportGrad;
import com.selbelor.modules.performance.mapper.SalePerformanceReportGradMapper;
import com.selbelor.modules.performance.service.SalePerformanceReportGradService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SalePerformanceReportGradServiceImpl extends BaseServiceImpl<SalePerformanceReportGradMapper, SalePerformanceReportGrad> implements SalePerformanceReportGradService {


    @Override
    public List<SalePerformanceReportGrad> selectByMainId(String headId) {
        // The parameter is the head's id, and the mapper's list is returned as it is.
        return baseMapper.selectByMainId(headId);
    }

}
