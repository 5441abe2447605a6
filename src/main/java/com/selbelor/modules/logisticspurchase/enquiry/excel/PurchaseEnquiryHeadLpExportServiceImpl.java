/*
 * Plugs enquiry heads into the Excel export base class. The list, the count and the paged load all
 * go through PurchaseEnquiryHeadLpService, using filters already built into the caller's
 * QueryWrapper. Two fixed strings name the business type and the loader bean.
 */
package com.selbelor.modules.logisticspurchase.enquiry.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryHeadLpService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseEnquiryHeadLpExportServiceImpl")
public class PurchaseEnquiryHeadLpExportServiceImpl extends BaseExportService<PurchaseEnquiryHeadLp, PurchaseEnquiryHeadLp, PurchaseEnquiryHeadLp> implements ExportDataLoaderService {

    @Autowired
    private PurchaseEnquiryHeadLpService purchaseEnquiryHeadService;

    @Override
    public List<PurchaseEnquiryHeadLp> queryExportData(QueryWrapper<PurchaseEnquiryHeadLp> queryWrapper, PurchaseEnquiryHeadLp condition, Map<String, String[]> parameterMap) {
        // Returns every head matching the wrapper in one list, with no page limit.
        return purchaseEnquiryHeadService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseEnquiryHeadLp> queryWrapper, PurchaseEnquiryHeadLp condition, Map<String, String[]> parameterMap) {
        // Requests page 1 with size zero and keeps only the total, so the count obeys the same
        // wrapper conditions as queryExportData.
        return purchaseEnquiryHeadService.page(new Page<>(1, 0), queryWrapper).getTotal();
    }

    @Override
    public String getBusinessType() {
        return "PurchaseEnquiryList";
    }

    @Override
    public String getBeanName() {
        return "purchaseEnquiryExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> paramsMap, Map<String, String[]> parameterMap) {
        // Hands the page number, page size and head service to the inherited builderWrapper and
        // returns its string unchanged.
        return builderWrapper(paramsMap, parameterMap, pageNumber, pageSize ,purchaseEnquiryHeadService);
    }
}
