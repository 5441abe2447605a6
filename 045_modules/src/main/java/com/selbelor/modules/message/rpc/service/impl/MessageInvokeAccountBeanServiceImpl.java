/*
 * Adapts the message module's account lookups to AccountRpcService. Every method passes its
 * arguments straight through and returns the result unchanged, covering third-party accounts,
 * personal settings and sub-accounts.
 */
package com.selbelor.modules.message.rpc.service.impl;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.message.rpc.service.MessageInvokeAccountService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class MessageInvokeAccountBeanServiceImpl implements MessageInvokeAccountService {

    @Resource
    private AccountRpcService accountRpcService;

    @Override
    public List<ThirdAccountDTO> getThirdAccount(String accountId, String thirdType) {
        return accountRpcService.getThirdAccount(accountId, thirdType);
    }

    @Override
    public List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount) {
        return accountRpcService.getPersonalSetting(elsAccount, subAccount);
    }

    /**
     * This overload also narrows the lookup to one business account; the next overload takes a
     * list of business accounts for the same query.
     */
    @Override
    public List<ThirdAccountDTO> getThirdAccount(String busAccount, String accountId, String thirdType) {
        return accountRpcService.getThirdAccount(busAccount, accountId, thirdType);
    }

    @Override
    public List<ThirdAccountDTO> getThirdAccount(List<String> busAccountList, String accountId, String thirdType) {
        return accountRpcService.getThirdAccount(busAccountList, accountId, thirdType);
    }

    /**
     * Returns the sub-account list for the given account exactly as the account service reports
     * it.
     */
    @Override
    public List<ElsSubAccountDTO> getAllByAccount(String account) {
        return accountRpcService.getAllByAccount(account);
    }
}
