/*
 * Passes an enterprise account and a sub-account straight to the account RPC service and returns
 * its sub-account DTO unchanged. It adds no checks, conversion or error handling of its own.
 */
package com.selbelor.modules.quality.rpc.service.impl;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.quality.rpc.service.QualityInvokeAccountRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class QualityInvokeAccountBeanServiceImpl implements QualityInvokeAccountRpcService {

    @Resource
    private AccountRpcService accountRpcService;

    @Override
    public ElsSubAccountDTO getAccount(String elsAccount, String subAccount) {
        return accountRpcService.getAccount(elsAccount,subAccount);
    }
}
