package com.selbelor.modules.ai.protocol;

import java.io.Serializable;

import lombok.Data;

/**
 * AI 对话 SSE 消息的信封：来源域、消息类型、会话ID与消息内容
 *
 * @param <T> 消息内容类型
 */
@Data
public class ChatEnvelope<T> implements Serializable {

    /**
     * An envelope serializes only if its payload type does; ErrorPayload, for one, implements
     * Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 来源域
     */
    private ChatDomain domain;

    /**
     * 消息类型
     */
    private ChatType type;

    /**
     * 会话ID
     */
    private String conversationId;

    /**
     * 消息内容
     */
    private T payload;
}
