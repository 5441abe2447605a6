package com.selbelor.modules.audit.api.impl;

import com.bstek.uflo.model.HistoryTask;
import com.bstek.uflo.model.task.Task;
import com.bstek.uflo.service.HistoryService;
import com.bstek.uflo.service.TaskService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.audit.api.AuditPersonConfigLygExtendRpcService;
import com.selbelor.modules.audit.dto.AuditPersonConfigLygDTO;
import com.selbelor.modules.audit.dto.BpmHisTaskDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Lazy;

/**
 * 审批流程的任务（uflo 引擎）：一个流程（根流程实例）已结束的任务与未结束的任务。
 * 审批人配置（按金额、角色、审批方式取审批人）不在本程序中，也没有调用方。
 */
@RpcService
public class AuditPersonConfigLygExtendRpcServiceImpl implements AuditPersonConfigLygExtendRpcService {

    @Lazy
    @Resource(name = "uflo.taskService")
    private TaskService taskService;

    @Lazy
    @Resource(name = "uflo.historyService")
    private HistoryService historyService;

    @Lazy
    @Resource
    private ElsSubAccountService elsSubAccountService;

    @Override
    public AuditPersonConfigLygDTO getEnquiryConfig(String accountId, String businessType, String taskDefKey, BigDecimal total) {
        // All three configuration lookups throw, so any caller gets UnsupportedOperationException.
        throw new UnsupportedOperationException("审批人配置不在本程序中，程序里没有调用方");
    }

    /**
     * 流程的任务：id 为任务ID，结束时间为空的是未结束的任务，节点为任务节点，处理人为处理人子账号的ID（找不到子账号时为原值）
     */
    @Override
    public List<BpmHisTaskDTO> selectListByProcessId(String processInstanceId) {
        // The id must be a decimal long, because uflo queries by a numeric root instance id; a
        // null or non-numeric id throws NumberFormatException.
        long rootId = Long.parseLong(processInstanceId);
        List<BpmHisTaskDTO> list = new ArrayList<>();
        // This holds the ids of open tasks, so that a history row with the same task id is skipped
        // and each task appears once, in its open form.
        Set<String> openIds = new HashSet<>();
        // Open tasks are added first, so their rows win over any history row for the same id.
        for (Task task : taskService.createTaskQuery().rootProcessInstanceId(rootId).list()) {
            openIds.add(String.valueOf(task.getId()));
            list.add(toDto(String.valueOf(task.getId()), task.getEndDate(), task.getNodeName(), task.getAssignee()));
        }
        for (HistoryTask task : historyService.createHistoryTaskQuery().rootProcessInstanceId(rootId).list()) {
            if (!openIds.contains(String.valueOf(task.getTaskId()))) {
                list.add(toDto(String.valueOf(task.getTaskId()), task.getEndDate(), task.getNodeName(), task.getAssignee()));
            }
        }
        return list;
    }

    private BpmHisTaskDTO toDto(String id, Date endTime, String nodeName, String assignee) {
        BpmHisTaskDTO dto = new BpmHisTaskDTO();
        dto.setId(id);
        dto.setEndTime(endTime);
        // The node name goes into taskDefKey, so callers receive the node name there, not a
        // definition key.
        dto.setTaskDefKey(nodeName);
        dto.setAssignee(accountId(assignee));
        return dto;
    }

    /**
     * uflo 的处理人是“ELS账号_子账号_姓名”（候选人形式里下划线带转义符）
     */
    private String accountId(String assignee) {
        if (StringUtils.isBlank(assignee)) {
            return assignee;
        }
        // Backslashes are stripped before splitting, so escaped underscores still separate. For
        // example "100000\_1001\_name" gives ["100000","1001","name"], and the lookup key is
        // "100000_1001".
        String[] parts = assignee.replace("\\", "").split("_");
        // With no underscore there is no account key, so the assignee is returned unchanged.
        if (parts.length < 2) {
            return assignee;
        }
        ElsSubAccount account = elsSubAccountService.getUserByAccount(parts[0] + "_" + parts[1]);
        return account == null ? assignee : account.getId();
    }

    @Override
    public AuditPersonConfigLygDTO getbyId(String roleKey) {
        throw new UnsupportedOperationException("审批人配置不在本程序中，程序里没有调用方");
    }

    @Override
    public AuditPersonConfigLygDTO getByAuditWay(String companyCode, String roleKey) {
        throw new UnsupportedOperationException("审批人配置不在本程序中，程序里没有调用方");
    }
}
