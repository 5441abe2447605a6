/*
 * Serves the message module's account lookups by forwarding each call, with its arguments
 * unchanged, to the AccountRpcService implementation that SrmRpcUtil resolves at call time.
 * Results are returned as received, with no caching or conversion here.
 */
package com.selbelor.modules.message.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.message.rpc.service.MessageInvokeAccountService;

import java.util.List;

@RpcService
public class MessageInvokeAccountBeanServiceImpl implements MessageInvokeAccountService {

    @Override
    public List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount) {
        // The service is resolved on every call rather than held in a field.
        return SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getPersonalSetting(elsAccount, subAccount);
    }

    @Override
    public List<ElsSubAccountDTO> getAllByAccount(String account) {
        return SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAllByAccount(account);
    }
}
