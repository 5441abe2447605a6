/*
 * Plugs purchase quote enquiry heads into the shared export framework. The list and count queries
 * both delegate to the enquiry apply head service, using the QueryWrapper supplied by the base
 * export machinery. loadData hands paging values and request maps to the inherited builderWrapper
 * together with that service.
 */
package com.selbelor.modules.enquiry.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.enquiry.entity.PurchaseQuoteEnquiryHead;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryApplyHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseQuoteRequestExportServiceImpl")
public class PurchaseQuoteRequestExportServiceImpl extends BaseExportService<PurchaseQuoteEnquiryHead,PurchaseQuoteEnquiryHead,PurchaseQuoteEnquiryHead> implements ExportDataLoaderService {
    @Autowired
    private PurchaseEnquiryApplyHeadService purchaseEnquiryApplyHeadService;

    @Override
    public List<PurchaseQuoteEnquiryHead> queryExportData(QueryWrapper<PurchaseQuoteEnquiryHead> queryWrapper, PurchaseQuoteEnquiryHead param, Map<String, String[]> requestParamMap) {
        return purchaseEnquiryApplyHeadService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseQuoteEnquiryHead> queryWrapper, PurchaseQuoteEnquiryHead map, Map<String, String[]> requestParamMap) {
        return purchaseEnquiryApplyHeadService.count(queryWrapper);
    }

    /**
     * This key identifies the business type that the export loader serves.
     */
    public String getBusinessType() {
        return "PurchaseQuoteEnquiryHead";
    }

    public String getBeanName() {
        return "purchaseQuoteRequestExportQueryLoader";
    }

    /**
     * Paging and filtering are delegated to the inherited builderWrapper, which receives the
     * service so it can run the query itself.
     */
    public String loadData(Integer pageNumber, Integer pageSize,Map<String, Object> entityMap,Map<String, String[]> requestParamMap) {
        return builderWrapper(entityMap,requestParamMap,pageNumber,pageSize,purchaseEnquiryApplyHeadService);
    }

}
