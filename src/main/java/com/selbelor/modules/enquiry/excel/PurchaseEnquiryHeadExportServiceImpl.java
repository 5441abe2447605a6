package com.selbelor.modules.enquiry.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: PurchaseEnquiryHead
 */
@Service("purchaseEnquiryHeadExportServiceImpl")
public class PurchaseEnquiryHeadExportServiceImpl extends BaseExportService<PurchaseEnquiryHead, PurchaseEnquiryHead, PurchaseEnquiryHead> implements ExportDataLoaderService {

    /**
     * Export for enquiry heads; the filters arrive already built in the query wrapper.
     */
    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Override
    public List<PurchaseEnquiryHead> queryExportData(QueryWrapper<PurchaseEnquiryHead> queryWrapper, PurchaseEnquiryHead param, Map<String, String[]> paramMap) {
        // All matching heads in one list; the wrapper already carries the filters, and paging is
        // left to loadData.
        return purchaseEnquiryHeadService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseEnquiryHead> queryWrapper, PurchaseEnquiryHead map, Map<String, String[]> paramMap) {
        // Must count with the same wrapper as queryExportData so the count equals the rows
        // exported.
        return purchaseEnquiryHeadService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        // The business type and bean name are the keys the export framework uses to find this
        // service, so both must keep matching their registrations.
        return "PurchaseEnquiryHead";
    }

    @Override
    public String getBeanName() {
        // This is not the @Service name of the class; keep it matching the export registration.
        return "purchaseEnquiryExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Paged batch loading goes through the base class using the head service.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseEnquiryHeadService);
    }
}
