/*
 * RPC contract for looking up one enterprise's details as text.
 */
package com.selbelor.modules.enterprise.ai.api.service.impl;

public interface EnterpriseInfoAiRpcService {
    
    String queryDetail(String elsAccount, String companyName);
}
