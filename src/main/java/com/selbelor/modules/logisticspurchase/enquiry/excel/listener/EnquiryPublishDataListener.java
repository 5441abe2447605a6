package com.selbelor.modules.logisticspurchase.enquiry.excel.listener;

import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;

/**
 * 询价发布：上传的询价行
 */
public class EnquiryPublishDataListener extends LpExcelDataListener<PurchaseEnquiryItemLp> {

    public EnquiryPublishDataListener() {
        // Each uploaded row becomes a PurchaseEnquiryItemLp, matched by header name or title.
        super(PurchaseEnquiryItemLp.class);
    }
}
