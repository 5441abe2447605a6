/*
 * Supplies the rows for the supplier reject data export, registered under the bean name
 * supplierRejectDataExportServiceImpl.
 */
package com.selbelor.modules.supplier.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.supplier.entity.SupplierRejectData;
import com.selbelor.modules.supplier.service.SupplierRejectDataService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商审核
 */
@Service("supplierRejectDataExportServiceImpl")
public class SupplierRejectDataExportServiceImpl extends BaseExportService<SupplierRejectData, SupplierRejectData, SupplierRejectData> {
    @Autowired
    private SupplierRejectDataService supplierRejectDataService;
    @Override
    public List<SupplierRejectData> queryExportData(QueryWrapper<SupplierRejectData> queryWrapper, SupplierRejectData param, Map<String, String[]> paramMap) {
        // Lists with the received QueryWrapper and adds no conditions of its own, so the export
        // holds exactly the rows that the caller's wrapper selects.
        return supplierRejectDataService.list(queryWrapper);
    }
}
