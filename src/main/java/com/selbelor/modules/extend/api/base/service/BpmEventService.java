/*
 * Contract that runs a process event chosen by name.
 */
package com.selbelor.modules.extend.api.base.service;

public interface BpmEventService {
    void invoke(String eventName);
}
