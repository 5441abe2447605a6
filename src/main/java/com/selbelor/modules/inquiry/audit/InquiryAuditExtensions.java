/*
 * Maps the numeric audit status codes carried in requests to audit status constants.
 */
package com.selbelor.modules.inquiry.audit;

import com.selbelor.common.enumerate.AuditStatusEnum;

public class InquiryAuditExtensions {
    public static AuditStatusEnum parseAuditStatus(String status) {
        if (status == null) {
            return null;
        }
        // Codes "0" to "4" map to new, doing, finish, reject and no-audit-required. Any other
        // string, like null, yields null, which callers treat as having no handler.
        switch (status) {
            case "0":
                return AuditStatusEnum.AUDIT_NEW;
            case "1":
                return AuditStatusEnum.AUDIT_DOING;
            case "2":
                return AuditStatusEnum.AUDIT_FINISH;
            case "3":
                return AuditStatusEnum.AUDIT_REJECT;
            case "4":
                return AuditStatusEnum.NO_AUDIT_REQUIRED;
            default:
                return null;
        }
    }
}
