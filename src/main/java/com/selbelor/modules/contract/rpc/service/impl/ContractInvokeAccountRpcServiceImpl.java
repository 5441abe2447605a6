/*
 * Forwards the contract module's request for the sub-accounts that receive contract-lock notices
 * to the account module's RPC service and returns its list of account strings as received. The
 * service is looked up on every call, with no cached field.
 */
package com.selbelor.modules.contract.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.contract.rpc.service.ContractInvokeAccountRpcService;

import java.util.List;

@RpcService
public class ContractInvokeAccountRpcServiceImpl implements ContractInvokeAccountRpcService {

    @Override
    public List<String> getConContractLockNoticeSubAccount() {
        AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
        return accountRpcService.getConContractLockNoticeSubAccount();
    }
}
