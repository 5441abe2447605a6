/*
 * Tracks message-queue messages through MqRecordService, keyed by message id. saveRecord stores a
 * new record with status "0". updateRecord later writes a status and error text under the same id.
 * getMsgStatusById reads the status back, and clearRecord hands the day count on for purging.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.MqRecordRpcService;
import com.selbelor.modules.mq.entity.MqRecord;
import com.selbelor.modules.mq.service.MqRecordService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class MqRecordBeanServiceImpl implements MqRecordRpcService {

	@Autowired
	private MqRecordService mqRecordService;
	
	public void saveRecord(String elsAccount, String msgId, String msgBody, String msgGroup, String businessType, String optType) {
		MqRecord record = new MqRecord();
		// The message id becomes the record's primary key, so updateRecord and getMsgStatusById
		// must be given the same id.
		record.setId(msgId);
		record.setElsAccount(elsAccount);
		record.setMsgBody(msgBody);
		record.setMsgGroup(msgGroup);
		record.setBusinessType(businessType);
		record.setOptType(optType);
		record.setMsgStatus("0");
		mqRecordService.save(record);
	}

	public void updateRecord(String msgId, String msgStatus, String errorInfo) {
		// Only id, status and error text are set on this record; the other fields are left unset.
		MqRecord record = new MqRecord();
		record.setId(msgId);
		record.setMsgStatus(msgStatus);
		record.setErrorInfo(errorInfo);
		mqRecordService.updateById(record);
	}

	public String getMsgStatusById(String msgId) {
		MqRecord record = mqRecordService.getById(msgId);
		// A missing record reports "0", the same value saveRecord stores, so callers see an
		// unknown id and a freshly saved message alike.
		if(record == null) {
			return "0";
		}
		return record.getMsgStatus();
	}
	
	public void clearRecord(int days) {
		mqRecordService.clearRecord(days);
	}

}
