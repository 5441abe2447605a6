/*
 * Declares the account lookups the message module needs: third-party account records, chosen by
 * account or by lists of accounts; personal settings for an account and subaccount; and all
 * subaccounts of an account.
 */
package com.selbelor.modules.message.rpc.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;

import java.util.List;

public interface MessageInvokeAccountService {


    List<ThirdAccountDTO> getThirdAccount(String accountId, String type);

    List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount);

    List<ThirdAccountDTO> getThirdAccount(String thirdType, String thirdRespondId, String elsAccount);

    List<ThirdAccountDTO> getThirdAccount(List<String> accountList, String accountField, String elsAccount);

    List<ElsSubAccountDTO> getAllByAccount(String elsAccount);
}
