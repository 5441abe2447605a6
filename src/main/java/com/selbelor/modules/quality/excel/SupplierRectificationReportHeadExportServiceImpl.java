/*
 * Serves supplier rectification report heads to the Excel export framework. The base export
 * service passes a prepared wrapper to the query and count methods. loadData hands paging and
 * request parameters, plus the head service, to the inherited builderWrapper. getBusinessType and
 * getBeanName return fixed keys.
 */
package com.selbelor.modules.quality.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierRectificationReportHeadExportServiceImpl")
public class SupplierRectificationReportHeadExportServiceImpl extends BaseExportService<PurchaseSupplierRectificationReportHead, PurchaseSupplierRectificationReportHead, PurchaseSupplierRectificationReportHead> implements ExportDataLoaderService {

    @Autowired
    private PurchaseSupplierRectificationReportHeadService purchaseSupplierRectificationReportHeadService;

    /**
     * Returns all matching rows in one list. param and paramMap are ignored, so every filter must
     * already be in the wrapper.
     */
    @Override
    public List<PurchaseSupplierRectificationReportHead> queryExportData(QueryWrapper<PurchaseSupplierRectificationReportHead> queryWrapper, PurchaseSupplierRectificationReportHead param, Map<String, String[]> paramMap) {
        return purchaseSupplierRectificationReportHeadService.list(queryWrapper);
    }

    /**
     * Uses the same wrapper as queryExportData, so the count matches the rows exported.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseSupplierRectificationReportHead> queryWrapper, PurchaseSupplierRectificationReportHead map, Map<String, String[]> paramMap) {
        return purchaseSupplierRectificationReportHeadService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "PurchaseSupplierRectificationReportHead";
    }

    public String getBeanName() {
        return "purchaseSupplierRectificationExportExcelDataBatchQueryLoader";
    }

    /**
     * builderWrapper does the paging from pageNumber and pageSize; this method only supplies the
     * head service as the data source.
     */
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseSupplierRectificationReportHeadService);
    }

}
