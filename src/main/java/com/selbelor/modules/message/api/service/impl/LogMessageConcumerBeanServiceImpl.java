/*
 * Message-queue consumer bean "logMessage": receive maps the JSON body onto a Log entity with
 * fastjson and stores it through LogService.save, one record per message.
 */
package com.selbelor.modules.message.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.MqConsumerRpcService;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.service.LogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("logMessage")
public class LogMessageConcumerBeanServiceImpl implements MqConsumerRpcService {

    @Resource
    private LogService logService;

    @Override
    public void receive(String msgBody) {
        Log log = JSONObject.parseObject(msgBody, Log.class);
        logService.save(log);
    }

}
