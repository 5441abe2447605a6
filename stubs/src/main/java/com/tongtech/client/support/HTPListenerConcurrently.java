/*
 * Stands in for the concurrent message listener of the TongLINK/Q HTP Java client
 * (com.tongtech.client), which no public package registry serves.
 */
package com.tongtech.client.support;

import com.tongtech.client.consumer.PullResult;
import com.tongtech.client.consumer.listener.ConsumeConcurrentlyContext;
import com.tongtech.client.consumer.listener.ConsumeConcurrentlyStatus;

/**
 * Receives each batch of messages of the topic it listens to.
 */
public interface HTPListenerConcurrently {

    ConsumeConcurrentlyStatus onMessage(PullResult pullResult, ConsumeConcurrentlyContext consumeConcurrentlyContext);
}
