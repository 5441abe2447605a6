/*
 * Maps the message module's account interface onto AccountRpcService. Each method passes its
 * arguments, unchanged and in the same order, to the matching method of a remote service resolved
 * once per instance.
 */
package com.selbelor.modules.message.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.message.rpc.service.MessageInvokeAccountService;

import java.util.List;

/**
 * @desc : 账户模块的RPC服务
 */
@RpcService
public class MessageInvokeAccountBeanServiceImpl implements MessageInvokeAccountService {

    private AccountRpcService accountRpcService;
    {
        // This runs when the instance is constructed, so every method uses this one resolved
        // reference.
        accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
    }

    @Override
    public List<ThirdAccountDTO> getThirdAccount(String elsAccount, String accountField) {
        return accountRpcService.getThirdAccount(elsAccount,accountField);
    }

    @Override
    public List<PersonalSettingDTO> getPersonalSetting(String account, String account1) {
        return accountRpcService.getPersonalSetting(account,account1);
    }

    @Override
    public List<ThirdAccountDTO> getThirdAccount(String thirdAccount, String thirdType, String elsAccount) {
        // The interface names these parameters thirdType, thirdRespondId and elsAccount. Values
        // pass by position, so the first argument is what the interface calls thirdType.
        return accountRpcService.getThirdAccount(thirdAccount,thirdType,elsAccount);
    }

    @Override
    public List<ThirdAccountDTO> getThirdAccount(List<String> accountList, String thirdType, String elsAccount) {
        // The second argument is what the interface calls accountField; it is forwarded by
        // position.
        return accountRpcService.getThirdAccount(accountList,thirdType,elsAccount);
    }

    @Override
    public List<ElsSubAccountDTO> getAllByAccount(String elsAccount) {
        return accountRpcService.getAllByAccount(elsAccount);
    }
}
