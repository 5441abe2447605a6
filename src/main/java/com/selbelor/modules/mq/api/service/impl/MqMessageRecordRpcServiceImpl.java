/*
 * Tracks message-queue messages and their consumption state through MqRecordService, keyed by the
 * message id. saveRecord stores a new record, updateRecord later writes status and error info onto
 * the row with that same id, and getMsgStatusById reads the status back.
 */
package com.selbelor.modules.mq.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.mq.api.service.MqMessageRecordRpcService;
import com.selbelor.modules.mq.entity.MqRecord;
import com.selbelor.modules.mq.service.MqRecordService;

import javax.annotation.Resource;

@RpcService
public class MqMessageRecordRpcServiceImpl implements MqMessageRecordRpcService {

    @Resource
    private MqRecordService mqRecordService;

    public void saveRecord(String elsAccount, String businessId, String msgId, String msgBody, String msgType) {
        MqRecord mqMessageRecord = new MqRecord();
        mqMessageRecord.setId(msgId);
        mqMessageRecord.setBusinessId(businessId);
        mqMessageRecord.setElsAccount(elsAccount);
        mqMessageRecord.setMsgContent(msgBody);
        mqMessageRecord.setMsgType(msgType);
        // New records start as unconsumed, and clearRecord in MqRecordServiceImpl only removes
        // rows marked consumed.
        mqMessageRecord.setMsgStatus("unconsumed");
        mqRecordService.save(mqMessageRecord);
    }

    @Override
    public String getMsgStatusById(String messageId) {
        MqRecord mqMessageRecord = mqRecordService.getById(messageId);
        if (mqMessageRecord != null) {
            return mqMessageRecord.getMsgStatus();
        }
        // An unknown id returns the literal "error" instead of null.
        return "error";
    }

    @Override
    public void updateRecord(String messageId, String msgStatus, String errorInfo) {
        // Builds a partial record holding only id, status and error info, so updateById targets
        // the row saved under that message id.
        MqRecord mqMessageRecord = new MqRecord();
        mqMessageRecord.setId(messageId);
        mqMessageRecord.setMsgStatus(msgStatus);
        mqMessageRecord.setErrorInfo(errorInfo);
        mqRecordService.updateById(mqMessageRecord);
    }
}
