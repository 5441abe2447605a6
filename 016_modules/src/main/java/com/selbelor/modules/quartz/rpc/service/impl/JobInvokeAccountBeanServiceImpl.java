/*
 * Gives scheduled jobs account lookups by passing both calls straight to UserRoleRpcService or
 * AccountRpcService, adding no checks or caching.
 */
package com.selbelor.modules.quartz.rpc.service.impl;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.UserRoleRpcService;
import com.selbelor.modules.system.rpc.service.JobInvokeAccountRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 定时任务调用的账号服务
 *
 */
@Service
public class JobInvokeAccountBeanServiceImpl implements JobInvokeAccountRpcService {

    /**
     * Answers getAccountListByRoles; the roles string goes through unchanged, so its format is set
     * by that service.
     */
    @Resource
    private UserRoleRpcService userRoleRpcService;

    /**
     * Answers getAccountById with the id passed through as is.
     */
    @Resource
    private AccountRpcService accountRpcService;

    @Override
    public List<ElsSubAccountDTO> getAccountListByRoles(String roles) {
        return userRoleRpcService.getAccountListByRoles(roles);
    }

    @Override
    public ElsSubAccountDTO getAccountById(String accountId) {
        return accountRpcService.getAccountById(accountId);
    }
}
