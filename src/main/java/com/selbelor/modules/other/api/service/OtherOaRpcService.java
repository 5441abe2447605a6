/*
 * Two operations on a form: start needs a user id, and cancel does not.
 */
package com.selbelor.modules.other.api.service;

public interface OtherOaRpcService {
    void start(String formId, String userId);

    void cancel(String formId);

}
