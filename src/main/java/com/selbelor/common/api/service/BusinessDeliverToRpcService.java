package com.selbelor.common.api.service;

/**
 * 业务交接：把一个用户名下的工作、业务单据交给另一个用户。
 * <p>
 * 各业务模块各自实现，按Bean名称找到后调用。
 */
public interface BusinessDeliverToRpcService {

    /**
     * 交接待办工作
     *
     * @param sourceUserId 交出人
     * @param targetUserId 接收人
     */
    void workDeliverTo(String sourceUserId, String targetUserId);

    /**
     * 交接业务单据
     *
     * @param businessId   交出人（或交接的业务标识）
     * @param targetUserId 接收人
     */
    void businessDeliverTo(String businessId, String targetUserId);
}
