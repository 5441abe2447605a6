/*
 * Implements the account lookup interface by passing each call straight to a sub-account service
 * or a user-role service, holding no state of its own and returning their results unchanged.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.UserRoleService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AccountInfoBeanServiceImpl implements AccountInfoRpcService {

    @Resource
    private ElsSubAccountService subAccountService;

    @Resource
    private UserRoleService userRoleService;

    @Override
    public LoginUserDTO getLoginUserByAccount(String elsAccount,String subAccount) {
        return subAccountService.getLoginUserByAccount(elsAccount,subAccount);
    }

    /**
     * The admin flag comes from the role service rather than the sub-account service, so role data
     * alone decides it.
     */
    @Override
    public String getAdminFlagByAccountId(String accountId) {
        return userRoleService.getAdminFlagByAccountId(accountId);
    }
}
