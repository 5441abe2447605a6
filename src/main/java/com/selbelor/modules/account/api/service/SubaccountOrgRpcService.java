package com.selbelor.modules.account.api.service;

/**
 * Organisation code of a sub-account.
 */
public interface SubaccountOrgRpcService {

    /**
     * Company organisation code of the logged-in sub-account, null when it has none.
     */
    String getSubaccountOrgCode();

    /**
     * Company organisation code of the given sub-account, null when it has none.
     */
    String getSubaccountOrgCodeByUserId(String userId);
}
