/*
 * Declares the two account lookups the message module needs: third-party accounts by account and
 * type, and personal settings per sub-account.
 */
package com.selbelor.modules.message.rpc.service;

import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;

import java.util.List;

public interface MessageInvokeAccountService {

	List<ThirdAccountDTO> getThirdAccount(String accountId, String thirdType);

	List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount);

}
