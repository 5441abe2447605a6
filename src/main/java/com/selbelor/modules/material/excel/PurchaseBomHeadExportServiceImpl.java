/*
 * Supplies purchase BOM heads to the export framework under the business type "PurchaseBomHead".
 * loadData hands paging and filter parameters to builderWrapper together with the BOM service. The
 * framework then calls back into queryExportData for rows and into queryExportDataCount for the
 * total, both driven by the query wrapper it builds.
 */
package com.selbelor.modules.material.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.material.entity.PurchaseBomHead;
import com.selbelor.modules.material.service.PurchaseBomHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService(value = "purchaseBomHeadExportExcelDataBatchQueryLoader")
public class PurchaseBomHeadExportServiceImpl extends BaseExportService<PurchaseBomHead, PurchaseBomHead, PurchaseBomHead> implements ExportDataLoaderService {

    @Autowired
    private PurchaseBomHeadService purchaseBomHeadService;

    @Override
    public List<PurchaseBomHead> queryExportData(QueryWrapper<PurchaseBomHead> queryWrapper, PurchaseBomHead entity, Map<String, String[]> readonlyParameterMap) {
        return this.purchaseBomHeadService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseBomHead> queryWrapper, PurchaseBomHead entity, Map<String, String[]> readonlyParameterMap) {
        // A page request for page 1 with size 0 is made only to read its total from the count
        // query.
        return ((Page)this.purchaseBomHeadService.page(new Page(1L, 0L), queryWrapper)).getTotal();
    }

    public String getBusinessType() {
        return "PurchaseBomHead";
    }

    /**
     * The returned name matches the bean name given in the RpcService annotation above.
     */
    public String getBeanName() {
        return "purchaseBomHeadExportExcelDataBatchQueryLoader";
    }

    /**
     * The page number and size from the caller go straight to builderWrapper, together with the
     * BOM service that runs the queries.
     */
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> readonlyParameterMap) {
        return this.builderWrapper(entityMap, readonlyParameterMap, pageNumber, pageSize, this.purchaseBomHeadService);
    }
}
