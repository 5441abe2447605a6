package com.selbelor.modules.contract.rpc.service;

import java.util.List;

/**
 * 合同模块调用账号模块
 */
public interface ContractInvokeAccountRpcService {

    /**
     * 契约锁合同的通知子账号
     */
    List<String> getConContractLockNoticeSubAccount();
}
