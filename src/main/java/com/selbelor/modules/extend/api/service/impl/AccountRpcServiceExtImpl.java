package com.selbelor.modules.extend.api.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.extend.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.extend.api.service.AccountRpcServiceExt;

import org.springframework.stereotype.Service;

/**
 * 账号扩展：新增子账号与其角色交给账号模块
 */
@Service
public class AccountRpcServiceExtImpl implements AccountRpcServiceExt {

    @Override
    public com.selbelor.modules.account.api.dto.ElsSubAccountDTO addUserWithRole(ElsSubAccountDTO elsSubAccountDTO, String roleIds) {
        // The extension DTO is passed to the account module. The two ElsSubAccountDTO types share
        // a name but live in different packages.
        return SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).addUserWithRole(elsSubAccountDTO, roleIds);
    }
}
