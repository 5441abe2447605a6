/*
 * Stands in for the pull result of the TongLINK/Q HTP Java client (com.tongtech.client), which no
 * public package registry serves.
 */
package com.tongtech.client.consumer;

import com.tongtech.client.message.MessageExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The batch of messages delivered to a consumer in one call.
 */
public class PullResult {

    private final List<MessageExt> msgFoundList;

    public PullResult(List<MessageExt> msgFoundList) {
        this.msgFoundList = msgFoundList == null
                ? Collections.emptyList()
                : Collections.unmodifiableList(new ArrayList<>(msgFoundList));
    }

    public List<MessageExt> getMsgFoundList() {
        return msgFoundList;
    }

    @Override
    public String toString() {
        return "PullResult{msgFoundList=" + msgFoundList + "}";
    }
}
