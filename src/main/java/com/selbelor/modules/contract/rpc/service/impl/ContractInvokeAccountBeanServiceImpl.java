package com.selbelor.modules.contract.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.contract.rpc.service.ContractInvokeAccountRpcService;

import java.util.List;

/**
 * 合同模块调用账号模块：转到 AccountRpcService
 */
@RpcService
public class ContractInvokeAccountBeanServiceImpl implements ContractInvokeAccountRpcService {

    @Override
    public List<String> getConContractLockNoticeSubAccount() {
        return SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getConContractLockNoticeSubAccount();
    }
}
