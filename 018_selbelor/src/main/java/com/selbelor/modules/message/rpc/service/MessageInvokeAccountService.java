/*
 * Declares the two account lookups the message module needs: one sub-account's personal settings,
 * and all sub-accounts belonging to an account.
 */
package com.selbelor.modules.message.rpc.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;

import java.util.List;

public interface MessageInvokeAccountService {

    List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount);

    List<ElsSubAccountDTO> getAllByAccount(String account);
}
