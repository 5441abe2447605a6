package com.selbelor.common.event;

import lombok.Data;

import java.io.Serializable;

/**
 * Payload of an asynchronous event.
 */
@Data
public class AsyncEventMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String accountId;

    private String elsAccount;

    private String subAccount;

    /**
     * The notifier's message-building overloads set this to the same type the event is published
     * with.
     */
    private AsyncEventType type;

    private String dataId;

    private String businessType;
}
