/*
 * Stands in for the push consumer of the TongLINK/Q HTP Java client (com.tongtech.client), which no
 * public package registry serves.
 */
package com.tongtech.client.htp.consumer;

import com.tongtech.client.exception.HTPException;
import com.tongtech.client.message.MessageExt;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A push consumer. In client-acknowledge mode a message counts as consumed only once the listener
 * acknowledges it; the ids of acknowledged messages are kept here.
 */
public class HTPPushConsumer {

    private volatile boolean clientAcknowledge;

    private final Set<String> acknowledgedMsgIds = ConcurrentHashMap.newKeySet();

    /**
     * Switches the consumer to client-acknowledge mode.
     */
    public void setClientAcknowledge() {
        this.clientAcknowledge = true;
    }

    /**
     * Acknowledges one received message.
     *
     * @throws HTPException when the consumer is not in client-acknowledge mode or the message has no id
     */
    public void acknowledge(MessageExt message) throws HTPException {
        if (!clientAcknowledge) {
            throw new HTPException("acknowledge needs client-acknowledge mode");
        }
        if (message == null || message.getMsgId() == null) {
            throw new HTPException("message without id cannot be acknowledged");
        }
        acknowledgedMsgIds.add(message.getMsgId());
    }
}
