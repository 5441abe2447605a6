/*
 * Consumes String messages from the RocketMQ topic mcn-topic in orderly mode and prints each one
 * to standard output.
 */
package com.selbelor.modules.industryinfo.rocketmq.demo;

import org.apache.rocketmq.spring.annotation.ConsumeMode;
import org.apache.rocketmq.spring.annotation.RocketMQMessageListener;
import org.apache.rocketmq.spring.core.RocketMQListener;
import org.springframework.stereotype.Service;

@Service
@RocketMQMessageListener(topic = "mcn-topic", consumerGroup = "broker-a", consumeMode = ConsumeMode.ORDERLY)
public class OrderedConsumer implements RocketMQListener<String> {

    /**
     * In orderly mode each queue's messages arrive here one at a time, and returning without an
     * exception marks the message as consumed.
     */
    @Override
    public void onMessage(String consumerRecord) {
        System.out.println("顺序消费，收到消息:" + consumerRecord);
    }
}
