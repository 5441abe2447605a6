/*
 * Persists log records that arrive as JSON messages on a queue topic. prepareStart stores the push
 * consumer and sets it to client-side acknowledgement, and onMessage relies on that stored
 * consumer. For each message in a pushed batch, onMessage parses the body into a Log, saves it,
 * then acknowledges that message.
 */
package com.selbelor.modules.message.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.service.LogService;
import com.tongtech.client.annotation.HTPMessageListener;
import com.tongtech.client.consumer.PullResult;
import com.tongtech.client.consumer.listener.ConsumeConcurrentlyContext;
import com.tongtech.client.consumer.listener.ConsumeConcurrentlyStatus;
import com.tongtech.client.core.HTPPushConsumerLifecycleListener;
import com.tongtech.client.exception.HTPException;
import com.tongtech.client.htp.consumer.HTPPushConsumer;
import com.tongtech.client.support.HTPListenerConcurrently;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@HTPMessageListener(consumerGroup = "log", topic = "outputLog", namespace = "zhongken")
public class LogMessageConcumerListener implements HTPListenerConcurrently, HTPPushConsumerLifecycleListener {
    private static final Logger log = LoggerFactory.getLogger(LogMessageConcumerListener.class);

    @Resource
    private LogService logService;
    /**
     * Stays null until prepareStart runs.
     */
    private HTPPushConsumer pushConsumer;

    @Override
    public ConsumeConcurrentlyStatus onMessage(PullResult pullResult,
                                               ConsumeConcurrentlyContext consumeConcurrentlyContext) {
        log.info("push消息成功,结果：" + pullResult);

        pullResult.getMsgFoundList().forEach(messageExt -> {
            // 解析并保存日志
            try {
                // This local log shadows the class logger inside the lambda.
                Log log = JSONObject.parseObject(messageExt.getBody(), Log.class);
                logService.save(log);

                // 手动确认消息为消费成功
                pushConsumer.acknowledge(messageExt);
            } catch (HTPException e) {
                // The unchecked exception leaves forEach, so later messages in the batch are
                // neither saved nor acknowledged.
                throw new RuntimeException(e);
            }
        });

        // Reached only after every message in the batch was saved and acknowledged.
        return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
    }

    @Override
    public void prepareStart(HTPPushConsumer htpPushConsumer) {
        this.pushConsumer = htpPushConsumer;

        // 设置消息确认方式为客户端手动确认
        pushConsumer.setClientAcknowledge();
    }
}
