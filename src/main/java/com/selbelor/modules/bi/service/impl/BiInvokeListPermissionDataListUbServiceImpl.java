/*
 * Returns data-permission records for a user and business type, but only when that user's account
 * belongs to the tenant bound to the current thread. The account is fetched over the account RPC
 * service, copied into a LoginUserDTO and handed to PermissionDataQueryUtil; every other case ends
 * in the account-mismatch exception.
 */
package com.selbelor.modules.bi.service.impl;

import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.bi.service.BiInvokeService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Bi系统接口调用实现类
 */
@Service("biInvokeService_listPermissionDataListUb")
public class BiInvokeListPermissionDataListUbServiceImpl implements BiInvokeService {

    @Override
    public Object invoke(JSONObject object){
        String userId = object.getString("userId");
        String businessType = object.getString("businessType");
        AccountInfoRpcService accountInfoRpcService = SpringContextUtils.getBean(AccountInfoRpcService.class);
        ElsSubAccountDTO info = accountInfoRpcService.getAccountInfoById(userId);
        // The check compares the account's elsAccount with TenantContext, so an unknown userId
        // (null info) or a user from another tenant both reach the exception below instead of
        // returning data.
        if(null != info && info.getElsAccount().equals(TenantContext.getTenant())){
            LoginUserDTO currentUser = Convert.convert(LoginUserDTO.class, info);
            List<PermissionDataDTO> dataList = PermissionDataQueryUtil.getPermissionDataDTOS(currentUser, businessType);
            return dataList;
        }
        throw new ELSBootException("账号不匹配");
    }
}
