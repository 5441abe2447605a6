/*
 * Declares a generic sender that publishes one message of type T per call.
 */
package com.selbelor.modules.extend.api.rocketMq.service;

public interface RocketMqMsgService<T> {

    void sendMessage(T m);
}
