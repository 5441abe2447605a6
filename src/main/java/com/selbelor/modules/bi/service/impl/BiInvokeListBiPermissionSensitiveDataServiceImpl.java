/*
 * Forwards userId and businessType from the request to the account RPC service's
 * getPermissionSensitiveFieldList and returns its result unchanged.
 */
package com.selbelor.modules.bi.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.bi.service.BiInvokeService;

import org.springframework.stereotype.Service;

@Service("biInvokeService_listBiPermissionSensitiveData")
public class BiInvokeListBiPermissionSensitiveDataServiceImpl implements BiInvokeService {

    @Override
    public Object invoke(JSONObject object) {
        // Neither value is checked here; a missing key reaches the RPC call as null.
        String userId = object.getString("userId");
        String businessType = object.getString("businessType");
        AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
        return accountRpcService.getPermissionSensitiveFieldList(userId,businessType);
    }

}
