/*
 * Lets contract code submit an audit request to the workflow module.
 */
package com.selbelor.modules.contract.rpc.service;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

public interface ContractInvokeWorkFlowRpcService {
	
	void submit(AuditInputParamDTO auditInputParamDTO);
	
}
