/*
 * Callback contract for approval events: after each workflow step the audit service passes the
 * request and the engine result to the matching method of a bean named in the approval
 * configuration.
 */
package com.selbelor.modules.uflo.service;

import com.selbelor.modules.uflo.vo.AuditInputParamVO;
import com.selbelor.modules.uflo.vo.AuditOutputParamVO;

public interface AuditOptCallBackService {


    public void startCallBack(AuditInputParamVO auditVO, AuditOutputParamVO outputParamVO);

    public void completeCallBack(AuditInputParamVO auditVO, AuditOutputParamVO outputParamVO);

    public void rejectCallBack(AuditInputParamVO auditVO, AuditOutputParamVO outputParamVO);

    public void cancelCallBack(AuditInputParamVO auditVO, AuditOutputParamVO outputParamVO);

}
