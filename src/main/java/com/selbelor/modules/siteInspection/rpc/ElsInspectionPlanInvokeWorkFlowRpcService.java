/*
 * Remote service that submits an inspection plan for workflow approval using given audit
 * parameters.
 */
package com.selbelor.modules.siteInspection.rpc;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

public interface ElsInspectionPlanInvokeWorkFlowRpcService {

    /**
     * 提交审批
     *
     * @param auditInputParam
     */
    void submit(AuditInputParamDTO auditInputParam);


}
