/*
 * Spring bean that answers the message module's account lookups by passing each call unchanged to
 * the injected AccountRpcService and returning its list as is.
 */
package com.selbelor.modules.message.rpc.service.impl;

import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.message.rpc.service.MessageInvokeAccountService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class MessageInvokeAccountBeanServiceImpl implements MessageInvokeAccountService{

    @Resource
    private AccountRpcService accountRpcService;

    @Override
    public List<ThirdAccountDTO> getThirdAccount(String accountId, String thirdType) {
        return accountRpcService.getThirdAccount(accountId,thirdType);
    }

    @Override
    public List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount) {
        // MsgServiceImpl calls this with the business account and the receiver's sub-account; the
        // settings it returns decide which channels that receiver gets.
        return accountRpcService.getPersonalSetting(elsAccount,subAccount);
    }
}
