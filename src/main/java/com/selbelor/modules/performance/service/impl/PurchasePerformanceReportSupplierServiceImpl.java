/*
 * Spring service for report supplier rows. It adds reading and deleting all rows under one head
 * id, and both calls go straight to the mapper.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportSupplierMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceReportSupplierService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceReportSupplierServiceImpl extends BaseServiceImpl<PurchasePerformanceReportSupplierMapper, PurchasePerformanceReportSupplier> implements PurchasePerformanceReportSupplierService {

    /**
     * Returns the mapper's result for mainId unchanged.
     */
    @Override
    public List<PurchasePerformanceReportSupplier> selectByMainId(String mainId) {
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
