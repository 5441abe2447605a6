/*
 * Stores log entries received on the inputLog stream channel: each body is parsed from JSON into a
 * Log entity and saved through LogService, and failures are logged and dropped.
 */
package com.selbelor.modules.message.listener;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.service.LogService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.stereotype.Service;

/**
 * 日志落库消息监听器
 *
 */
@Service
public class LogMessageConsumer {
    private static final Logger log = LoggerFactory.getLogger(LogMessageConsumer.class);
    
    @Resource
    private LogService logService;

    @StreamListener("inputLog")
    public void receive(String msgBody) {
       log.info("receive log:" + msgBody);
       try {
           // This local Log hides the logger field only inside the try block; the catch below
           // still reaches the SLF4J logger.
           Log log = JSONObject.parseObject(msgBody, Log.class);
           logService.save(log);
       } catch (Exception e) {
           log.error("save log failed:", e);
       }
    }
}
