package com.selbelor.modules.industryinfo.rocketmq.util;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.common.consumer.ConsumeFromWhere;

public class SimpleBatchConsumer {
    public static void main(String[] args) {
        // Instantiate with specified consumer group name.
        DefaultMQPushConsumer consumer = new DefaultMQPushConsumer("mcn_test");
        consumer.setNamesrvAddr("203.0.113.10:9876");
        // A group with no stored offset starts reading from the oldest message still kept, not
        // only new ones.
        consumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_FIRST_OFFSET);
        try {
            /**
             * Subscribe one or more topics to consume.
             */
            consumer.subscribe("my-business-message-topic-mcn", "*");

            // Register callback to execute on arrival of messages fetched from brokers.

            consumer.registerMessageListener((MessageListenerConcurrently) (msg, context) -> {
                // msg is a list, so one call can print several messages together.
                System.out.println(Thread.currentThread().getName() + ":" + msg);
                // Returning success for the whole list marks every message in it as consumed.
                return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
            });

            /**
             *  Launch the consumer instance.
             */
            consumer.start();
        } catch (MQClientException e) {
            // On a subscribe or start failure the error is only printed, and main returns without
            // a running consumer.
            e.printStackTrace();
        }
    }
}
