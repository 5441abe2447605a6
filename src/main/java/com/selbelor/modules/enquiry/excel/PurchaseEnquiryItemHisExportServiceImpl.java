package com.selbelor.modules.enquiry.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItemHis;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemHisService;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Export of the enquiry quote history lines, built like the e-bidding history export.
 */
@Service("purchaseEnquiryItemHisExportServiceImpl")
public class PurchaseEnquiryItemHisExportServiceImpl extends BaseExportService<PurchaseEnquiryItemHis, PurchaseEnquiryItemHis, PurchaseEnquiryItemHis> implements ExportDataLoaderService {

    @Autowired
    private PurchaseEnquiryItemHisService purchaseEnquiryItemHisService;

    @Override
    public List<PurchaseEnquiryItemHis> queryExportData(QueryWrapper<PurchaseEnquiryItemHis> queryWrapper, PurchaseEnquiryItemHis param, Map<String, String[]> paramMap) {
        // All matching history lines in one list; the wrapper already carries the filters.
        return purchaseEnquiryItemHisService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseEnquiryItemHis> queryWrapper, PurchaseEnquiryItemHis param, Map<String, String[]> paramMap) {
        // Counts with the same wrapper so the count equals the rows exported.
        return purchaseEnquiryItemHisService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        // Key by which the export framework finds this service; it must keep matching its
        // registration.
        return "PurchaseEnquiryItemHis";
    }

    @Override
    public String getBeanName() {
        // This is not the @Service name of the class; keep it matching the export registration.
        return "purchaseEnquiryItemHisExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Paged batch loading goes through the base class using the history line service.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseEnquiryItemHisService);
    }
}
