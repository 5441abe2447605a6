/*
 * Consumes business notification payloads from the default stream input channel and passes them to
 * MsgService.sendMsg. Blank bodies are ignored. Any other body must be JSON with the keys
 * busAccount, msgKey, businessType, sendObj and businessObj. A missing key raises
 * ELSBootException, which is caught and logged with the raw body, like any parse or send failure,
 * and never rethrown.
 */
package com.selbelor.modules.message.listener;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.message.service.MsgService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.cloud.stream.messaging.Sink;
import org.springframework.stereotype.Service;

/**
 * 消息通知监听器
 *
 */
@Service
public class BusinessMessageConsumer {
    private static final Logger log = LoggerFactory.getLogger(BusinessMessageConsumer.class);
    
    @Resource
    private MsgService msgService;
    
    @StreamListener(Sink.INPUT)
    public void receive(String msgBody) {
       log.info("msgBody: " + msgBody);
       if(StrUtil.isBlank(msgBody)) {
           return;
       }
        try {
            JSONObject msgObj = JSONObject.parseObject(msgBody);
            // containsKey checks presence only, so a key present with a null value passes these
            // checks.
            if(!msgObj.containsKey("busAccount")) {
                throw new ELSBootException("busAccount can not be blank");
            }

            if(!msgObj.containsKey("msgKey")) {
                throw new ELSBootException("msgKey can not be blank");
            }
            
            if(!msgObj.containsKey("businessType")) {
                throw new ELSBootException("businessType can not be blank");
            }

            if(!msgObj.containsKey("sendObj")) {
                throw new ELSBootException("sendObj can not be blank");
            }

            if(!msgObj.containsKey("businessObj")) {
                throw new ELSBootException("businessObj can not be blank");
            }

            //发送消息
            msgService.sendMsg(msgObj);
        } catch (Exception e) {
            log.error("send_msg_failed:" + msgBody, e);
        }
    }
}
