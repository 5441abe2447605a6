/*
 * Open API entry point that turns a JSON request into an audit request, picks the injected handler
 * whose status() matches the parsed status code, and runs it. Result flags for both headers and a
 * message go back as JSON. An unknown or missing code yields a failure result rather than an
 * exception.
 */
package com.selbelor.modules.inquiry.audit;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 按审批状态选择对应的处理，同步采购询价单与销售询价单
 */
@Service
public class PurchaseEnquiryHeadAuditService implements SimpleOpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseEnquiryHeadAuditService.class);

    /**
     * Spring injects every IInquiryAudit bean. The first bean whose status matches is used, so any
     * later bean with the same status is never reached.
     */
    @Autowired
    private List<IInquiryAudit> inquiryAudits;

    @Override
    public JSONObject invoke(JSONObject params) {
        InquiryAuditRequest request = new InquiryAuditRequest();
        String enquiryStatus = params.getString("enquiryStatus");
        request.setEnquiryStatus(enquiryStatus);
        String enquiryNumber = params.getString("enquiryNumber");
        request.setEnquiryNumber(enquiryNumber);

        AuditStatusEnum auditStatusEnum = InquiryAuditExtensions.parseAuditStatus(enquiryStatus);
        IInquiryAudit inquiryAudit = inquiryAudits(auditStatusEnum);
        // For code "9", parsing gives null, no handler is found, and the failure message carries
        // the raw code.
        InquiryAuditResult result = inquiryAudit == null ? InquiryAuditResult.failure("enquiryStatus错误：" + enquiryStatus) : inquiryAudit.audit(request);

        JSONObject res = new JSONObject();
        res.put("purchaseEnquiryHeadFlag", result.isPurchaseEnquiryHeadFlag());
        res.put("saleEnquiryHeadFlag", result.isSaleEnquiryHeadFlag());
        res.put("message", result.getMessage());
        return res;
    }

    private IInquiryAudit inquiryAudits(AuditStatusEnum auditStatusEnum) {
        if (auditStatusEnum == null) {
            return null;
        }

        for (IInquiryAudit inquiryAudit : inquiryAudits) {
            if (inquiryAudit.status().equals(auditStatusEnum)) {
                return inquiryAudit;
            }
        }
        return null;
    }
}
