/*
 * Declares one workflow call that submits an audit input parameter object.
 */
package com.selbelor.modules.eightReport.rpc.service;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

public interface InvokeWorkFlowRpcService {

    void submit(AuditInputParamDTO paramDTO);
}
