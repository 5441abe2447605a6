/*
 * Issues a signed token for one named sub-account of the current tenant. invoke requires a
 * non-blank subAccount, looks it up under the tenant from TenantContext and throws
 * ELSBootException if it is absent. saveToken signs a JWT from the account, sub-account and stored
 * password and keeps it in Redis for 1800 seconds under "sys:token:" plus the token. invoke then
 * returns it as {"token": ...}.
 */
package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description SSO token
 */
@RpcService("getSSOToken")
public class SsoTokenServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public JSONObject invoke(JSONObject params) {
        // The tenant comes from the thread's context, never from params, so the lookup is scoped
        // to it.
        String elsAccount = TenantContext.getTenant();
        String subAccount = params.getString("subAccount");
        if (StrUtil.isBlank(subAccount)) {
            throw new ELSBootException("subAccount 不能为空！");
        }
        ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount, subAccount);
        if (elsSubAccount == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyxMKW_ff3f2765","子账号不存在！"));
        }
        JSONObject result = new JSONObject();
        result.put("token", saveToken(elsSubAccount));
        return result;
    }

    private String saveToken(ElsSubAccount account) {
        String token = JwtUtil.sign(account.getElsAccount(), account.getSubAccount(), account.getPassword());
        redisUtil.set("sys:token:" + token, token);
        // Expiry is set in a second call after the write; 1800 seconds is 30 minutes.
        redisUtil.expire("sys:token:" + token, 1800L);
        return token;
    }
}
