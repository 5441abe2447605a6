package com.selbelor.modules.oa.api.service;

/**
 * 对外rpc服务
 */
public interface WorkflowInvokeRpcService {

    /**
     * 启动流程
     * @param formId 流程实例ID
     * @param userId 当前登录用户ID
     */
    public void start(String formId, String userId);

    /**
     * 流程撤回
     * @param formId 流程id
     * @param userId 当前用户ID
     */
    public void cancel(String formId, String userId);

    /**
     * Takes an id with a result code and message, not a token or JSON body.
     */
    public void signCallBack(String id, String code, String message);
}
