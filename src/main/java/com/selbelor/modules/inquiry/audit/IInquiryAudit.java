/*
 * Audit handler contract: status() names the handled status, and audit() processes a request.
 */
package com.selbelor.modules.inquiry.audit;

import com.selbelor.common.enumerate.AuditStatusEnum;

public interface IInquiryAudit {
    AuditStatusEnum status();
    InquiryAuditResult audit(InquiryAuditRequest request);
}
