package com.selbelor.modules.logisticspurchase.enquiry.excel.listener;

import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;

/**
 * 供方报价：上传的报价行
 */
public class EnquiryQuoteDataListener extends LpExcelDataListener<SaleEnquiryItemLp> {

    public EnquiryQuoteDataListener() {
        // Each uploaded row becomes a SaleEnquiryItemLp, matched by header name or title.
        super(SaleEnquiryItemLp.class);
    }
}
