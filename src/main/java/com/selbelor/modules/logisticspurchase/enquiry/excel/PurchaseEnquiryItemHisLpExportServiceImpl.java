/*
 * Plugs enquiry item history records into the Excel export base class in the same way as the head
 * exporter. Rows and counts come from PurchaseEnquiryItemHisLpService using the caller's
 * QueryWrapper, and two fixed strings identify this loader. Paged loading is delegated to the
 * inherited builderWrapper.
 */
package com.selbelor.modules.logisticspurchase.enquiry.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemHisLp;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemHisLpService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseEnquiryItemHisLpExportServiceImpl")
public class PurchaseEnquiryItemHisLpExportServiceImpl extends BaseExportService<PurchaseEnquiryItemHisLp, PurchaseEnquiryItemHisLp, PurchaseEnquiryItemHisLp> implements ExportDataLoaderService {

    @Autowired
    private PurchaseEnquiryItemHisLpService purchaseEnquiryItemHisService;

    @Override
    public List<PurchaseEnquiryItemHisLp> queryExportData(QueryWrapper<PurchaseEnquiryItemHisLp> queryWrapper, PurchaseEnquiryItemHisLp condition, Map<String, String[]> parameterMap) {
        // Loads all matching history rows at once; no page limit is applied here.
        return purchaseEnquiryItemHisService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseEnquiryItemHisLp> queryWrapper, PurchaseEnquiryItemHisLp condition, Map<String, String[]> parameterMap) {
        // A size-zero page starting at page 1 is used only for its total, so the count follows the
        // same wrapper conditions as the list query.
        return purchaseEnquiryItemHisService.page(new Page<>(1, 0), queryWrapper).getTotal();
    }

    @Override
    public String getBusinessType() {
        return "PurchaseEnquiryItemHisLp";
    }

    @Override
    public String getBeanName() {
        return "purchaseEnquiryItemHisExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> paramsMap, Map<String, String[]> parameterMap) {
        // Delegates paging to builderWrapper with the history service and returns its string as
        // is.
        return builderWrapper(paramsMap, parameterMap, pageNumber, pageSize ,purchaseEnquiryItemHisService);
    }
}
