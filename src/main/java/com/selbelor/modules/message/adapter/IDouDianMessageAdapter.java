package com.selbelor.modules.message.adapter;

/**
 * Local handler for doudian messages.
 *
 */
public interface IDouDianMessageAdapter {

    /**
     * Handles a doudian message.
     *
     * @param douDianMessageContext doudian message context
     */
    void handleBefore(DouDianMessageContext douDianMessageContext);

}
