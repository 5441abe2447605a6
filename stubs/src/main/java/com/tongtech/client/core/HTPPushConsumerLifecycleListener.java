/*
 * Stands in for the consumer lifecycle callback of the TongLINK/Q HTP Java client
 * (com.tongtech.client), which no public package registry serves.
 */
package com.tongtech.client.core;

import com.tongtech.client.htp.consumer.HTPPushConsumer;

/**
 * Called with the push consumer before it starts delivering messages, so the listener can keep it
 * and set its mode.
 */
public interface HTPPushConsumerLifecycleListener {

    void prepareStart(HTPPushConsumer htpPushConsumer);
}
