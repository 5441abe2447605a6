package com.selbelor.modules.inquiry.audit;

import lombok.Data;

/**
 * Outcome of one enquiry audit step: whether the purchase and the sale enquiry heads were updated,
 * and a message when the step could not run.
 */
@Data
public class InquiryAuditResult {
    private boolean purchaseEnquiryHeadFlag;
    private boolean saleEnquiryHeadFlag;
    private String message;

    /**
     * Both flags stay false on a failure; only the message is set.
     */
    public static InquiryAuditResult failure(String message) {
        InquiryAuditResult result = new InquiryAuditResult();
        result.setMessage(message);
        return result;
    }
}
