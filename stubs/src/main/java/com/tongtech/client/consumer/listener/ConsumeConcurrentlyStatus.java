/*
 * Stands in for the consume status of the TongLINK/Q HTP Java client (com.tongtech.client), which no
 * public package registry serves.
 */
package com.tongtech.client.consumer.listener;

/**
 * What a concurrent listener reports after handling a batch.
 */
public enum ConsumeConcurrentlyStatus {

    /** The batch was handled. */
    CONSUME_SUCCESS
}
