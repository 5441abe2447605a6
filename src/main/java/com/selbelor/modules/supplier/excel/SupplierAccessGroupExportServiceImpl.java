/*
 * Answers the export base class's data query for supplier access groups by running the given query
 * wrapper through the group service; the param object and the parameter map are not used.
 */
package com.selbelor.modules.supplier.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.supplier.entity.SupplierAccessGroup;
import com.selbelor.modules.supplier.service.SupplierAccessGroupService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>Title: 供应商手动导出接口</p>
 * <p>Description: 供应商分组导出</p>
 */
@Service(value = "supplierAccessGroupExportServiceImpl")
public class SupplierAccessGroupExportServiceImpl extends BaseExportService<SupplierAccessGroup, SupplierAccessGroup, SupplierAccessGroup> {

    @Autowired
    private SupplierAccessGroupService purchaseMaterialHeadService;

    @Override
    public List<SupplierAccessGroup> queryExportData(QueryWrapper<SupplierAccessGroup> queryWrapper, SupplierAccessGroup param, Map<String,String[]> paramMap) {
        // Whatever conditions the wrapper carries decide the rows, since nothing is added to or
        // removed from the query here.
        return purchaseMaterialHeadService.list(queryWrapper);
    }
}
