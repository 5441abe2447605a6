/*
 * Declares one operation that saves a call record from an interface code and a description.
 */
package com.selbelor.modules.base.api.service;

public interface ApiCallRecordRpcService {

    void saveApiCallRecord(String interfaceCode, String describe);
}
