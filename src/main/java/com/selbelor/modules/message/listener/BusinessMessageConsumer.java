/*
 * Consumes business-event messages from the binding named by the "input" bean, skipping any
 * message whose ID the MQ record service already marks consumed. Each message sets per-message
 * context (MQ key, trace ID, tenant) and is passed as JSON to MsgService.sendMsg. Its outcome is
 * then written back as "consumed", or as "error" with the error text.
 */
package com.selbelor.modules.message.listener;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.trace.MqKeyHolder;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.message.service.MsgService;
import com.selbelor.modules.mq.api.service.MqMessageRecordRpcService;

import javax.annotation.Resource;

import java.util.function.Consumer;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Bean;
import org.springframework.messaging.Message;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class BusinessMessageConsumer {

    @Resource
    private MsgService msgService;

    @Resource
    private MqMessageRecordRpcService mqRecordService;

    @Bean("input")
    public Consumer<Message<String>> receive() {
        return (message) -> {
            // The MQ_MESSAGE_ID header is the key for both the duplicate check and the status
            // update.
            String messageId = (String) message.getHeaders().get("MQ_MESSAGE_ID");
            MqKeyHolder.set(messageId);
            String msgStatus = mqRecordService.getMsgStatusById(messageId);
            // skip messages that were already consumed
            if("consumed".equals(msgStatus)){
                log.error("消息ID：" + messageId + " 已经消费，不能重复消费！");
                // This return comes before the try block, so the record is not updated again.
                return;
            }
            // An existing trace ID is kept; otherwise one is derived from the message ID, so abc
            // becomes MQabc.
            if(null == TraceIdHolder.get()){
                TraceIdHolder.set("MQ" + messageId);
            }
            String msgBody = message.getPayload();
            log.info("msgBody: " + msgBody);
            String errorInfo = "";
            try {
                JSONObject msgObj = JSONObject.parseObject(msgBody);
                // A document's message carries the sender's tenant, under which its data is read.
                TenantContext.setTenant(msgObj.getString("elsAccount"));
                msgService.sendMsg(msgObj);
                // Set only after sendMsg returns normally; any exception, including a missing
                // message config, leaves the status as error.
                msgStatus = "consumed";
            } catch (Exception e) {
                log.error("send_msg_failed:" + msgBody, e);
                msgStatus = "error";
                errorInfo = e.getMessage();
            } finally {
                // Runs for both outcomes, and clears the context set above so it does not carry
                // over to the next message handled.
                mqRecordService.updateRecord(messageId, msgStatus, errorInfo);
                MqKeyHolder.remove();
                TraceIdHolder.remove();
                TenantContext.clear();
            }
        };
    }




}
