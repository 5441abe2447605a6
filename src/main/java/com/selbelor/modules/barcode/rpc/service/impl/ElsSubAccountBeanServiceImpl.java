/*
 * Resolves the account RPC service through SrmRpcUtil on each call and hands the sub-account
 * lookup to it, returning its result unchanged, null included.
 */
package com.selbelor.modules.barcode.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.barcode.rpc.service.ElsSubAccountApiRpcService;

@RpcService
public class ElsSubAccountBeanServiceImpl implements ElsSubAccountApiRpcService {

    @Override
    public ElsSubAccountDTO getUserBySubAccount(String userName) {
        // The service is looked up per call, so no reference to it is kept in a field.
        AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
        ElsSubAccountDTO user = accountRpcService.getUserBySubAccount(userName);
        return user;
    }
}
