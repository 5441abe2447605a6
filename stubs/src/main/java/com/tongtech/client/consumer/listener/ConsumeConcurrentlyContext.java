/*
 * Stands in for the consume context of the TongLINK/Q HTP Java client (com.tongtech.client), which
 * no public package registry serves.
 */
package com.tongtech.client.consumer.listener;

/**
 * Context handed to a concurrent listener together with each batch of messages.
 */
public class ConsumeConcurrentlyContext {
}
