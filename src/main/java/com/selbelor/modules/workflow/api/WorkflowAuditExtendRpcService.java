/*
 * Declares workflow audit operations: submit audit input for a flow instance, cancel by id, list
 * audit history for one or several ids, and pass informed details.
 */
package com.selbelor.modules.workflow.api;

import com.selbelor.modules.workflow.dto.AuditHistoryExtendDTO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.pangubpm.engine.entity.A1FlowInstanceEntity;
import com.pangubpm.engine.vo.InformedVO;

import java.util.List;

public interface WorkflowAuditExtendRpcService {

    A1FlowInstanceEntity submit(AuditInputParamDTO auditInputParam);

    void cancel(String id);

    /**
     * The list form and the single-id form below both return extended audit history records.
     */
    List<AuditHistoryExtendDTO> auditHisList(List<String> ids);

    List<AuditHistoryExtendDTO> auditHisList(String id);

    void informed(InformedVO informedVO);
}
