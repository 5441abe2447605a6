package com.selbelor.modules.base.api.service;

/**
 * 消息记录：发送前登记、消费后更新状态、按天清理
 */
public interface MqRecordRpcService {

    /**
     * 登记一条待处理的消息
     */
    void saveRecord(String elsAccount, String msgId, String msgBody, String msgGroup, String businessType, String optType);

    /**
     * 更新消息状态
     */
    void updateRecord(String msgId, String msgStatus, String errorInfo);

    /**
     * 消息状态，没有记录时为 "0"
     */
    String getMsgStatusById(String msgId);

    /**
     * 物理删除 days 天前已消费的记录
     */
    void clearRecord(int days);
}
