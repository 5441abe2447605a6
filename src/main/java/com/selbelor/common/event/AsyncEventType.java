package com.selbelor.common.event;

/**
 * Type of an asynchronous event; handlers are registered by its code.
 */
public interface AsyncEventType {

    /**
     * Equal codes from different types share one handler list, so codes need to be distinct across
     * types.
     */
    String getCode();

    String getDesc();
}
