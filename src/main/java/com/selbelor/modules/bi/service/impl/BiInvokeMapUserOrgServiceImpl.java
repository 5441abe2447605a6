/*
 * Returns a user's organisation data from SubAccountOrgRpcService after confirming through
 * AccountInfoRpcService that the user's account belongs to the current thread's tenant. Both RPC
 * services are resolved through SrmRpcUtil on each call.
 */
package com.selbelor.modules.bi.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.account.api.service.SubAccountOrgRpcService;
import com.selbelor.modules.bi.service.BiInvokeService;

import org.springframework.stereotype.Service;

/**
 * Bi系统接口调用实现类
 */
@Service("biInvokeService_mapUserOrg")
public class BiInvokeMapUserOrgServiceImpl implements BiInvokeService {

    @Override
    public Object invoke(JSONObject object){
        String userId = object.getString("userId");
        AccountInfoRpcService accountInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class);
        ElsSubAccountDTO info = accountInfoRpcService.getAccountInfoById(userId);
        // A null account, a null elsAccount, or one that differs from TenantContext all fall
        // through to the mismatch exception, so the organisation lookup runs only for the caller's
        // own tenant.
        if(null != info && info.getElsAccount() != null && info.getElsAccount().equals(TenantContext.getTenant())){
            SubAccountOrgRpcService subAccountOrgRpcService = SrmRpcUtil.getExecuteServiceImpl(SubAccountOrgRpcService.class);
            return subAccountOrgRpcService.getUserOrg(userId);
        }
        throw new ELSBootException("账号不匹配");
    }
}
