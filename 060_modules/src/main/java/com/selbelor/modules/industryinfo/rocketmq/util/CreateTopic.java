package com.selbelor.modules.industryinfo.rocketmq.util;

import org.apache.rocketmq.client.producer.DefaultMQProducer;

/**
 * 创建topic
 */
public class CreateTopic {
    public static void main(String[] args) throws Exception{
        // Create a producer with a group name and start it.
        DefaultMQProducer producer = new DefaultMQProducer("mcn_test");
        // The name server address must point at the cluster that hosts "broker-a".
        producer.setNamesrvAddr("203.0.113.10:9876");
        producer.start();
        // Creates "mcn-topic" on "broker-a" with 8 queues; the producer must be started first.
        producer.createTopic("broker-a","mcn-topic",8);
        System.out.println("topic创建成功!");
        // Shut down one producer instance.
        producer.shutdown();
    }
}
