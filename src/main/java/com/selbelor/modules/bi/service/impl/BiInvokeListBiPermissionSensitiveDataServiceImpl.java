/*
 * Returns the sensitive-field permission list for a user and business type, fetched over RPC. It
 * first checks that the user's account exists and belongs to the current tenant. If either check
 * fails, it throws an account-mismatch error and makes no permission lookup.
 */
package com.selbelor.modules.bi.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.bi.service.BiInvokeService;

import org.springframework.stereotype.Service;

@Service("biInvokeService_listBiPermissionSensitiveData")
public class BiInvokeListBiPermissionSensitiveDataServiceImpl implements BiInvokeService {

    @Override
    public Object invoke(JSONObject object) {
        String userId = object.getString("userId");
        String businessType = object.getString("businessType");
        ElsSubAccountDTO info = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class).getAccountInfoById(userId);
        // Stops a userId with no account record, or one from another tenant, from reaching the
        // permission query below.
        if(null == info || !TenantContext.getTenant().equals(info.getElsAccount())){
            throw new ELSBootException("账号不匹配");
        }
        AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
        return accountRpcService.getPermissionSensitiveFieldList(userId,businessType);
    }

}
