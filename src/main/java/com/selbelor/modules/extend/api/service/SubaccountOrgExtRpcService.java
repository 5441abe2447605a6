/*
 * Contract that returns a list of user id strings for a code within one account.
 */
package com.selbelor.modules.extend.api.service;

import java.util.List;

public interface SubaccountOrgExtRpcService {
    List<String> getUserIdByCode(String code, String elsAccount);
}
