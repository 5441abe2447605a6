/*
 * Saves a single work-order record from a JSON request and broadcasts it. The nested "record"
 * object is parsed into WorkOrderRecord and given the OTHER content type and SEND_SUCCESS status,
 * whatever the caller sent. The record is then saved and published on the Redis
 * "order-record-topic" channel. These are the same record steps optWorkOrder performs, but the
 * head is left untouched.
 */
package com.selbelor.modules.workorder.api.service.impl;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.workorder.entity.WorkOrderRecord;
import com.selbelor.modules.workorder.enumerate.ContentTypeEnum;
import com.selbelor.modules.workorder.enumerate.RecordSendStatusEnum;
import com.selbelor.modules.workorder.service.WorkOrderApiService;
import com.selbelor.modules.workorder.service.WorkOrderRecordService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "sendRecord")
public class WorkOrderRecordServiceImpl implements WorkOrderApiService {
    @Autowired
    private WorkOrderRecordService workOrderRecordService;

    @Autowired
    private RedisUtil redisUtil;
    @Override
    public String invoke(JSONObject param) {
        WorkOrderRecord orderRecord = JSON.parseObject(param.getJSONObject("record").toJSONString(),WorkOrderRecord.class);
        orderRecord.setContentType(ContentTypeEnum.OTHER.getValue());
        orderRecord.setSendStatus(RecordSendStatusEnum.SEND_SUCCESS.getValue());
        workOrderRecordService.save(orderRecord);
        JSONObject msgBody = SysUtil.objectToJSON2(orderRecord);
        // The published body's id is the head id, replacing any record id, so the message names
        // the work order rather than the record.
        msgBody.put("id",orderRecord.getHeadId());
        redisUtil.publish("order-record-topic", msgBody.toJSONString());
        return "SUCCESS";
    }
}
