/*
 * Contract for submitting a quality audit input to workflow.
 */
package com.selbelor.modules.quality.rpc.service;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

public interface QualityInvokeWorkFlowRpcService {

    void submit(AuditInputParamDTO dto);
}
