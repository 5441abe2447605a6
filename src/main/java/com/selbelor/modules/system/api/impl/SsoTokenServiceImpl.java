/*
 * Issues a token for a sub-account of the current tenant, exposed as the OpenApiService bean named
 * "getToken". invoke takes the tenant from TenantContext and the sub-account from the request,
 * looks the account up, and has saveToken sign a JWT and cache it in Redis before returning it
 * under "token".
 */
package com.selbelor.modules.system.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integration.service.OpenApiService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.common.util.I18nUtil;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "getToken")
public class SsoTokenServiceImpl implements OpenApiService {

    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private RedisUtil redisUtil;

    @Override
    @Transactional(rollbackOn = RuntimeException.class)
    public JSONObject invoke(JSONObject param) {

        String elsAccount = TenantContext.getTenant();
        String subAccount = param.getString("subAccount");

        ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount, subAccount);
        // An unknown tenant and sub-account pair stops with an exception instead of returning an
        // empty result.
        if (elsSubAccount == null) {
            throw new ELSBootException("subAccount "+I18nUtil.translate("i18n_alert_WWWWWWWWWWWxMKW_521eb977","不存在！"));
        }

        JSONObject result = new JSONObject();

        // The token subject joins both accounts with an underscore, e.g. tenant "100000" and
        // sub-account "admin" give "100000_admin", and it is signed with the account's stored
        // password.
        result.put("token",saveToken(elsSubAccount));
        return result;
    }

    /**
     * 保存token
     */
    private String saveToken(ElsSubAccount account){
        // 生成token
        String token = JwtUtil.sign(account.getElsAccount() + "_" + account.getSubAccount(),account.getPassword());

        // 设置token缓存有效时间
        redisUtil.set("sys:token:" + token, token);
        // The key is set first and then given a 1800 lifetime, so the cached entry lapses.
        redisUtil.expire("sys:token:" + token, 1800L);
        return token;
    }
}
