/*
 * Holds the status code and enquiry number that an audit handler receives.
 */
package com.selbelor.modules.inquiry.audit;

import lombok.Data;

@Data
public class InquiryAuditRequest {
    /**
     * 审批状态编码，见 InquiryAuditExtensions.parseAuditStatus
     */
    private String enquiryStatus;
    private String enquiryNumber;
}
