/*
 * A service over PurchaseEnquiryHeadLp rows that adds two operations on a stored head.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.inquiry.vo.PublicInquiryLpVO;
import java.util.List;

/**
 * Service of PublicEnquiryLp.
 */
public interface PublicEnquiryLpService extends IService<PurchaseEnquiryHeadLp> {

    /**
     * It takes the head together with its items and its supplier list.
     */
    void B2BQuote(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> itemList, List<EnquirySupplierListLp> supplierList);

    /**
     * It returns nothing, so its outcome shows only as side effects or thrown exceptions.
     */
    void publishNotice(PurchaseEnquiryHeadLp dbHead);



}
