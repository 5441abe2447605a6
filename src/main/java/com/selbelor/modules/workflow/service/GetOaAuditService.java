/*
 * Contract for submitting an approval flow identified by an order id.
 */
package com.selbelor.modules.workflow.service;

public interface GetOaAuditService {
    /**
     * 提交流程接口
     *
     * @param orderId
     */
    void submit(String orderId);
}
