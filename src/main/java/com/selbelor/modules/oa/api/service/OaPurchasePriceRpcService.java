/*
 * Starts and cancels a form, and its callback takes only a token string.
 */
package com.selbelor.modules.oa.api.service;

public interface OaPurchasePriceRpcService {
    void start(String formId, String userId);

    void cancel(String formId);
    void callBack(String token);
}
