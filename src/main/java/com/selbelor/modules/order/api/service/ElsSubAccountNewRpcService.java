/*
 * Declares a two-string lookup that returns a string, and a void three-string update.
 */
package com.selbelor.modules.order.api.service;

public interface ElsSubAccountNewRpcService {

    String findUserId(String elsAccount, String account);

    void updateUserId(String userId, String originUserId, String originAccount);

}
