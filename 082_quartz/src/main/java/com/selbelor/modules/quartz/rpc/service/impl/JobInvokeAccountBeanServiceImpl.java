/*
 * Implements the scheduler's account lookup contract by forwarding each call unchanged to one of
 * two injected remote services. Role-based account lists come from the user-role service, and a
 * single account by id comes from the account service. Arguments, results and exceptions pass
 * straight through with no checks here.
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
 * @Description: 定时任务账号模块远程调用
 */
@Service
public class JobInvokeAccountBeanServiceImpl implements JobInvokeAccountRpcService {

    @Resource
    private UserRoleRpcService userRoleRpcService;

    @Resource
    private AccountRpcService accountRpcService;

    @Override
    public List<ElsSubAccountDTO> getAccountListByRoles(String roles) {
        return this.userRoleRpcService.getAccountListByRoles(roles);
    }

    @Override
    public ElsSubAccountDTO getAccountById(String id) {
        return this.accountRpcService.getAccountById(id);
    }

}
