/*
 * Handles the rejected outcome of an inquiry audit. It reports AUDIT_REJECT as its status. For a
 * request it runs the inherited purchase-header and sale-header updates on the request's inquiry
 * number and returns both flags in one result.
 */
package com.selbelor.modules.inquiry.audit.reject;

import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.inquiry.audit.InquiryAudit;
import com.selbelor.modules.inquiry.audit.InquiryAuditRequest;
import com.selbelor.modules.inquiry.audit.InquiryAuditResult;

import org.springframework.stereotype.Service;

/**
 * @Description 审批驳回
 */
@Service
public class InquiryAudit_Reject extends InquiryAudit {

    @Override
    public AuditStatusEnum status() {
        return AuditStatusEnum.AUDIT_REJECT;
    }

    @Override
    public InquiryAuditResult audit(InquiryAuditRequest request) {
        InquiryAuditResult result = new InquiryAuditResult();
        // 询价单号
        String enquiryNumber = request.getEnquiryNumber();
        // 更新阳光采购询价单抬头状态
        boolean purchaseEnquiryHeadFlag = updatePurchaseEnquiryHead(enquiryNumber);
        // The sale-header update below runs whatever this flag is, so a false purchase update does
        // not stop it and callers must check both flags.
        result.setPurchaseEnquiryHeadFlag(purchaseEnquiryHeadFlag);
        // 更新阳光销售询价单据状态
        boolean saleEnquiryHeadFlag = updateSaleEnquiryHead(enquiryNumber);
        result.setSaleEnquiryHeadFlag(saleEnquiryHeadFlag);
        return result;
    }

}
