/*
 * Issues a signed token for a sub-account of the current tenant and caches it in Redis. invoke
 * takes the tenant from TenantContext and the sub-account from the "subAccount" parameter, and
 * loads the account through ElsSubAccountService. If no account matches, it throws
 * ELSBootException. Otherwise saveToken signs and stores the token, which is returned under
 * "token".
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

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SsoTokenServiceImpl implements OpenApiService {

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Autowired
    private RedisUtil redisUtil;

    @Transactional(rollbackOn = RuntimeException.class)
    @Override
    public JSONObject invoke(JSONObject param) {
        String elsAccount = TenantContext.getTenant();
        String subAccount = param.getString("subAccount");
        ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount, subAccount);
        // A missing or unknown subAccount stops here, so no token is signed or cached.
        if(elsSubAccount == null) {
            throw new ELSBootException("subAccount 不存在！");
        }

        JSONObject result = new JSONObject();
        result.put("token", saveToken(elsSubAccount));
        return result;
    }

    /**
     * The JWT subject joins elsAccount and subAccount with "_", and the account's password is the
     * signing secret. The Redis key "sys:token:" + token holds the token itself, and expire then
     * sets 14400 seconds (4 × 3600 = 4 hours) on it.
     */
    private String saveToken(ElsSubAccount account) {
        // 生成Token
        String token = JwtUtil.sign(account.getElsAccount() + "_" + account.getSubAccount(), account.getPassword());
        // 保存Token到Redis
        redisUtil.set("sys:token:" + token, token);
        // 设置超时时间为4小时
        redisUtil.expire("sys:token:" + token, 14400L);
        return token;
    }
}
