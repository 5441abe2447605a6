/*
 * Receives each String message from "mcn-topic" as a member of consumer group "mcn-group" and
 * prints it, prefixed with the id of the handling thread.
 */
package com.selbelor.modules.industryinfo.rocketmq.demo;

import org.apache.rocketmq.spring.annotation.RocketMQMessageListener;
import org.apache.rocketmq.spring.core.RocketMQListener;
import org.springframework.stereotype.Component;

@Component
//消费的标签
@RocketMQMessageListener(topic = "mcn-topic", consumerGroup = "mcn-group")
public class StringConsumer implements RocketMQListener<String> {

    @Override
    public void onMessage(String message) {
        System.out.println(Thread.currentThread().getId() + ":" + message);
    }

}
