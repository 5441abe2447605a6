/*
 * Spring service for report grad rows. It adds a lookup of all rows under one head id, passed
 * straight to the mapper, and inherits every other operation from BaseServiceImpl.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportGrad;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportGradMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceReportGradService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceReportGradServiceImpl extends BaseServiceImpl<PurchasePerformanceReportGradMapper, PurchasePerformanceReportGrad> implements PurchasePerformanceReportGradService {

    /**
     * Returns whatever list the mapper query produces for headId, with no filtering or sorting
     * here.
     */
    @Override
    public List<PurchasePerformanceReportGrad> selectByMainId(String headId) {
        return baseMapper.selectByMainId(headId);
    }
}
