/*
 * Declares the push of approval events into OA to-do items in three ways: from the workflow
 * adapter's input and output, from a prepared task definition, or as a batch complete or delete
 * over task IDs.
 */
package com.selbelor.modules.audit.service;

import com.selbelor.modules.audit.dto.AuditTaskDefDTO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;

import java.util.List;

public interface OaWorkFlowService {

    /**
     * @param inputParamVO 审批入参
     * @Description：根据审批单，生成OA的代办事宜
     */
    void sendTaskToOAByAdapter(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String action);

    void sendTaskToOA(AuditTaskDefDTO auditTaskDef);

    void batchTaskToOA(List<String> taskIdList, String opt);
}
