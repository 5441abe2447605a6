package com.selbelor.modules.workflow.ai.rpc.service;

/**
 * Workflow to-do query and approval; auditOpt acts on a task identified by taskId.
 */
public interface WorkFlowRpcService {
    /**
     * 待办单据查询
     * @param queryStr 查询参数
     * @return 结果集
     */
    String query(String queryStr);


    /**
     * 单据审批
     * @param taskId 工作流id
     * @param action 单据审批动作
     * @param msg 审批消息
     * @return 结果集
     */
    String auditOpt(String taskId, String action, String msg);
}
