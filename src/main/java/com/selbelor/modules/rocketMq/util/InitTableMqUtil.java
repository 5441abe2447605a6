/*
 * Publishes a non-blank text message through Spring Cloud Stream's StreamBridge to the
 * initData-out-0 output binding. Each message is tagged with a freshly generated id in its KEYS
 * header.
 */
package com.selbelor.modules.rocketMq.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SpringContextUtils;

import lombok.extern.slf4j.Slf4j;

import org.springframework.cloud.stream.function.StreamBridge;
import org.springframework.messaging.support.MessageBuilder;

/**
 * @desc 初始化表(单据)mq-消息发送工具类
 **/
@Slf4j
public class InitTableMqUtil {

    public static void sendInitMsg(String msg) {
        // Null, empty or whitespace-only messages return at once, so no bean lookup or send
        // happens.
        if (StrUtil.isBlank(msg)){
            return;
        }
        StreamBridge source = SpringContextUtils.getBean(StreamBridge.class);
        log.info("InitTableSendMsg: {}   source:{}",msg,JSONObject.toJSONString(source));
        // If no StreamBridge bean comes back, the message is dropped without raising an error.
        if (source != null) {
            log.info("InitTableSendMsg send msg : {}", msg);
            // IdWorker.getIdStr() produces a new id on every call, so each message sent gets its
            // own KEYS value.
            source.send("initData-out-0", MessageBuilder.withPayload(msg)
                    .setHeader("KEYS", IdWorker.getIdStr())
                    .build());
        }
    }
}
