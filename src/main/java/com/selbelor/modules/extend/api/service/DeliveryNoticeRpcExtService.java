/*
 * Remote contract with one argument-free call that messages the purchasing side about delivery
 * notices.
 */
package com.selbelor.modules.extend.api.service;

public interface DeliveryNoticeRpcExtService {

    /**
     * 向采购方发送发货通知消息
     */
    void sendDeliveryNoticeMessage2Purchase();
}
