package com.selbelor.modules.enquiry.service;

import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;

import java.util.List;

/**
 * 询价生成价格或合同
 */
public interface EnquiryGeneratePriceRecordOrContractService {

    /**
     * 询价生成主数据价格或合同
     * @param dbHead
     * @param acceptList
     */
    void generatePriceRecordOrContract(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> acceptList);
}
