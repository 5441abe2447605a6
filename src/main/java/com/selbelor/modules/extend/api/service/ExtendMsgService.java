/*
 * Declares one lookup that returns a string for a business type and an account.
 */
package com.selbelor.modules.extend.api.service;

public interface ExtendMsgService {

    String getPointsByBusType(String busType,String account);
}
