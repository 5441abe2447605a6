package com.selbelor.modules.ai.protocol.payload;

import java.io.Serializable;

import lombok.Data;

/**
 * 错误消息的内容
 */
@Data
public class ErrorPayload implements Serializable {

    /**
     * retryable is a Boolean and may be null when the sender leaves it unset.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 错误信息
     */
    private String message;

    /**
     * 错误码
     */
    private String code;

    /**
     * 客户端是否可以重试
     */
    private Boolean retryable;
}
