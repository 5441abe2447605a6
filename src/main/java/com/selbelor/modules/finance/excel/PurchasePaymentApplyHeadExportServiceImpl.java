/*
 * Supplies purchase payment application header rows to an export pipeline built on the inherited
 * base export service. Row and count queries run through the header service with the caller's
 * query wrapper. Paged loading is handed to the base class's builderWrapper.
 */
package com.selbelor.modules.finance.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchasePaymentApplyHeadExportServiceImpl")
public class PurchasePaymentApplyHeadExportServiceImpl extends BaseExportService<PurchasePaymentApplyHead, PurchasePaymentApplyHead, PurchasePaymentApplyHead> implements ExportDataLoaderService {

    @Autowired
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;

    @Override
    public List<PurchasePaymentApplyHead> queryExportData(QueryWrapper<PurchasePaymentApplyHead> queryWrapper, PurchasePaymentApplyHead params, Map<String, String[]> requestParams) {
        // Only the wrapper shapes this query; params and requestParams are not read, so any filter
        // must already be in the wrapper.
        return purchasePaymentApplyHeadService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchasePaymentApplyHead> queryWrapper, PurchasePaymentApplyHead params, Map<String, String[]> requestParams) {
        // Uses the same wrapper as queryExportData, so the count covers the same rows as that
        // list.
        return purchasePaymentApplyHeadService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "PurchasePaymentApplyHead";
    }

    public String getBeanName() {
        // This name differs from the bean name given in the class's Service annotation.
        return "purchasePaymentApplyHeadExportExcelDataBatchQueryLoader";
    }

    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> params, Map<String, String[]> requestParams) {
        // Passes pageNumber and pageSize through unchanged, with no null check here.
        return builderWrapper(params, requestParams, pageNumber, pageSize, purchasePaymentApplyHeadService);
    }
}
