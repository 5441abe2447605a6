/*
 * Declares two remote operations that take the same pair of audit input and output DTOs: one
 * pushes an audit to the unified pending center, and one deletes user request info.
 */
package com.selbelor.modules.extend.api.service.base;

import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;

public interface UnifiedPendingCenterRpcService {
    void pushAuditToUnifiedPendingCenter(AuditInputParamDTO auditInputParam, AuditOutputParamDTO auditOutputParam);

    void deleteUserRequestInfo(AuditInputParamDTO auditInputParam, AuditOutputParamDTO auditOutputParam);
}
