package com.selbelor.modules.integration.service;

/**
 * @Description OA审批结果回调
 */
public interface OaCallbackService {

    /***
     * 触发OA审批
     * */
    public void start(String headId);

    /***
     * 审批通过回调
     * */
    public void pass(String headId);
    /***
     * 审批驳回回调
     * */
    public void reject(String headId);

}
