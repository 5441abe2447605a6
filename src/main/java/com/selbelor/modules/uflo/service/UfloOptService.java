/*
 * Engine step behind each approval operation: each method takes the request and returns the result
 * that the audit service then hands to the callback bean.
 */
package com.selbelor.modules.uflo.service;

import com.selbelor.modules.uflo.vo.AuditInputParamVO;
import com.selbelor.modules.uflo.vo.AuditOutputParamVO;

public interface UfloOptService {
    public AuditOutputParamVO submit(AuditInputParamVO auditVO);

    public AuditOutputParamVO complete(AuditInputParamVO auditVO);

    public AuditOutputParamVO cancel(AuditInputParamVO auditVO);

    public AuditOutputParamVO reject(AuditInputParamVO auditVO);

}
