/*
 * Message-queue consumer registered as bean "busMessage": receive parses the message body into a
 * fastjson JSONObject and hands it to MsgService.sendMsg.
 */
package com.selbelor.modules.message.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.MqConsumerRpcService;
import com.selbelor.modules.message.service.MsgService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("busMessage")
public class BusMessageConcumerBeanServiceImpl implements MqConsumerRpcService {

    @Resource
    private MsgService msgService;

    @Override
    public void receive(String msgBody) {
        // Malformed JSON makes parseObject throw, so sendMsg is never reached for that message.
        JSONObject msgObj = JSONObject.parseObject(msgBody);
        msgService.sendMsg(msgObj);
    }

}
