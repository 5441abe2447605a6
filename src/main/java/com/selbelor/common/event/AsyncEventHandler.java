package com.selbelor.common.event;

import java.util.List;

/**
 * The listener collects every bean of this type once, at startup.
 */
public interface AsyncEventHandler {

    /**
     * Runs on the async executor thread, not the publisher's.
     */
    void doHandle(AsyncEventMessage asyncEventMessage);

    /**
     * Null or empty means the handler is never registered.
     */
    List<AsyncEventType> getSupportEventTypes();

}
