/*
 * Contract for storing message-queue records by message ID, then reading their status or updating
 * it with a remark.
 */
package com.selbelor.modules.mq.api.service;

public interface MqMessageRecordRpcService {

    void saveRecord(String msgId, String msgContent, String messageType, String topicName, String msgStatus);

    String getMsgStatusById(String messageId);

    void updateRecord(String msgId, String msgStatus, String remark);
}
