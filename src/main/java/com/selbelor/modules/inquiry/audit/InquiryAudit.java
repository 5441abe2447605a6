/*
 * Base for audit handlers. It gives subclasses two enquiry-header updates, keyed by enquiry
 * number, that write the handler's own status() value as the result audit status. Subclasses
 * supply status() and call these helpers from audit().
 */
package com.selbelor.modules.inquiry.audit;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.repository.IPurchaseEnquiryHeadRepository;
import com.selbelor.modules.repository.ISaleEnquiryHeadRepository;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class InquiryAudit implements IInquiryAudit {
    @Autowired
    protected IPurchaseEnquiryHeadRepository purchaseEnquiryHeadRepository;
    @Autowired
    protected ISaleEnquiryHeadRepository saleEnquiryHeadRepository;

    /**
     * Updates every purchase header matching this enquiry number and returns the repository's
     * boolean unchanged.
     */
    protected boolean updatePurchaseEnquiryHead(String enquiryNumber) {
        LambdaUpdateWrapper<PurchaseEnquiryHead> update = new LambdaUpdateWrapper<>();
        update.eq(PurchaseEnquiryHead::getEnquiryNumber, enquiryNumber);
        update.set(PurchaseEnquiryHead::getResultAuditStatus, this.status().getValue());
        return purchaseEnquiryHeadRepository.update(update);
    }

    /**
     * Besides the audit status, this also moves matching sale headers to the priced enquiry
     * status, whatever status() the subclass reports.
     */
    protected boolean updateSaleEnquiryHead(String enquiryNumber) {
        LambdaUpdateWrapper<SaleEnquiryHead> update = new LambdaUpdateWrapper<>();
        update.eq(SaleEnquiryHead::getEnquiryNumber, enquiryNumber);
        update.set(SaleEnquiryHead::getEnquiryStatus, EnquiryStatusEnum.PRICED.getValue());
        update.set(SaleEnquiryHead::getResultAuditStatus, status().getValue());
        return saleEnquiryHeadRepository.update(update);
    }
}
