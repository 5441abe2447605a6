/*
 * Forwards account lookups from the scheduler module. Listing by role goes to UserRoleRpcService
 * and lookup by id goes to AccountRpcService. Each service is looked up by interface through
 * SrmRpcUtil on every call, and its result is returned unchanged.
 */
package com.selbelor.modules.quartz.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.UserRoleRpcService;
import com.selbelor.modules.system.rpc.service.JobInvokeAccountRpcService;

import java.util.List;

@RpcService
public class JobInvokeAccountBeanServiceImpl implements JobInvokeAccountRpcService {
    @Override
    public List<ElsSubAccountDTO> getAccountListByRoles(String roles) {
        UserRoleRpcService userRoleRpcService = SrmRpcUtil.getExecuteServiceImpl(UserRoleRpcService.class);
        // The roles string is passed on exactly as received. UserRoleRpcService defines its
        // format.
        return userRoleRpcService.getAccountListByRoles(roles);
    }

    @Override
    public ElsSubAccountDTO getAccountById(String id) {
        // 获取业务服务
        AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
        return accountRpcService.getAccountById(id);
    }
}
