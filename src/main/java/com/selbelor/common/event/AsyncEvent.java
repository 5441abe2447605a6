package com.selbelor.common.event;

import org.springframework.context.ApplicationEvent;

/**
 * The source carries the payload; the listener casts it to AsyncEventMessage, so other source
 * types fail at dispatch.
 */
public class AsyncEvent extends ApplicationEvent{
    /**
     * Handlers are chosen by this type's code, not by the payload's own type field, so the two can
     * differ.
     */
    private AsyncEventType asyncEventType;

    /**
     * Leaves the type null, which the listener dereferences on dispatch.
     */
    public AsyncEvent(final Object source) {
        super(source);
    }

    public AsyncEvent(final Object source, final AsyncEventType asyncEventType) {
        super(source);
        this.asyncEventType = asyncEventType;
    }

    public AsyncEventType getAsyncEventType() {
        return asyncEventType;
    }

    public void setAsyncEventType(final AsyncEventType asyncEventType) {
        this.asyncEventType = asyncEventType;
    }
}
