/*
 * Reads elsAccount and subAccount from the request and forwards them to the account RPC service's
 * getAccountListByLeader, returning its result unchanged; registered as the getAccountListByLeader
 * BI operation.
 */
package com.selbelor.modules.bi.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.bi.service.BiInvokeService;

import org.springframework.stereotype.Service;

@Service("biInvokeService_getAccountListByLeader")
public class BiInvokeGetAccountListByLeaderServiceImpl implements BiInvokeService {

    @Override
    public Object invoke(JSONObject object) {
        // Missing keys give null here, and they are passed on without checks.
        String elsAccount = object.getString("elsAccount");
        String subAccount = object.getString("subAccount");
        AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
        return accountRpcService.getAccountListByLeader(elsAccount,subAccount);
    }

}
