/*
 * Declares a single operation that submits audit input parameters to a workflow and returns
 * nothing.
 */
package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

public interface SupplierOrgInfoChangeInvokeWorkFlowRpcService {

    void submit(AuditInputParamDTO auditInputParam);

}
