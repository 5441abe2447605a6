package com.selbelor.modules.inquiry.rpc.service;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

/**
 * Submits a sourcing document (enquiry result, tender library, award) to approval.
 */
public interface InquiryInvokeWorkFlowRpcService {

    /**
     * Starts approval for the document the parameters describe. Nothing is returned.
     */
    void submit(AuditInputParamDTO inputParamDTO);
}
