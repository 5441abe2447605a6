/*
 * Supplies the rows for the supplier performance report export. BaseExportService calls
 * queryExportData with a wrapper, an entity and the request parameters; this override ignores the
 * first two and loads the rows belonging to one report head through selectByMainId, so the export
 * always covers exactly one head.
 */
package com.selbelor.modules.performance.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;
import com.selbelor.modules.performance.service.PurchasePerformanceReportSupplierService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchasePerformanceReportSupplierExportServiceImpl")
public class PurchasePerformanceReportSupplierExportServiceImpl extends BaseExportService<PurchasePerformanceReportSupplier,PurchasePerformanceReportSupplier, PurchasePerformanceReportSupplier>{
    @Autowired
    private PurchasePerformanceReportSupplierService purchasePerformanceReportSupplierService;

    @Override
    public List<PurchasePerformanceReportSupplier> queryExportData(QueryWrapper<PurchasePerformanceReportSupplier> queryWrapper, PurchasePerformanceReportSupplier entity, Map<String, String[]> paramMap){
        // Only the first headId value is used; a missing parameter or a null first value throws
        // ELSBootException with a message saying the data does not exist.
        if (paramMap.get("headId") != null && paramMap.get("headId")[0] != null) {
            String id = paramMap.get("headId")[0];
            return purchasePerformanceReportSupplierService.selectByMainId(id);
        }else {
            throw new ELSBootException("数据不存在");
        }
    }
}
