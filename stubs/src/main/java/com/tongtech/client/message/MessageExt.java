/*
 * Stands in for the received-message type of the TongLINK/Q HTP Java client (com.tongtech.client),
 * which no public package registry serves.
 */
package com.tongtech.client.message;

/**
 * One message handed to a consumer: its id and its raw body.
 */
public class MessageExt {

    private final String msgId;

    private final byte[] body;

    public MessageExt(String msgId, byte[] body) {
        this.msgId = msgId;
        this.body = body;
    }

    public String getMsgId() {
        return msgId;
    }

    public byte[] getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "MessageExt{msgId=" + msgId + ", bodyLength=" + (body == null ? 0 : body.length) + "}";
    }
}
