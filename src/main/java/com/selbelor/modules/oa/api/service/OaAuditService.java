/*
 * Starts a form for a given user and cancels it by form id alone.
 */
package com.selbelor.modules.oa.api.service;

public interface OaAuditService {
    void start(String formId, String userId);

    void cancel(String formId);
    
}
