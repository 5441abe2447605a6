/*
 * Declares remote reads of workflow audit data. Three variants list task trajectories for a single
 * process object ID, one fetches a process instance by its numeric ID, and three work in batch
 * over lists of process object IDs or task IDs.
 */
package com.selbelor.modules.extend.api.service.base;

import com.selbelor.modules.extend.api.dto.workflow.A1FlowInstanceEntityDTO;
import com.selbelor.modules.workflow.dto.A1FlowTaskTrajectoryDTO;

import java.util.List;
import java.util.Map;

public interface UnifiedPendingCenterAuditDataRpcService {

    List<A1FlowTaskTrajectoryDTO> queryA1FlowTaskTrajectoryList(String processObjectId);

    List<A1FlowTaskTrajectoryDTO> queryEmptyStatusA1FlowTaskTrajectoryList(String processObjectId);

    List<A1FlowTaskTrajectoryDTO> queryAllA1FlowTaskTrajectoryList(String processObjectId);

    A1FlowInstanceEntityDTO getProcessInstanceById(Long instanceId);

    Map<String, List<String>> getHisTaskUserIds(List<String> processObjectIdList);

    List<String> getHisTaskUserAndTaskIds(List<String> taskIdList);

    List<A1FlowTaskTrajectoryDTO> listA1FlowTaskTrajectoryByTaskIds(List<String> taskIdList);
}
