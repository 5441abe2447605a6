/*
 * Issues a login token for a sub account of the current tenant through the simple open-API
 * interface. invoke takes the tenant from TenantContext and the sub account from the params, and
 * throws ELSBootException if no such account exists. Otherwise saveToken signs a JWT and stores it
 * in Redis. The token is returned under the key "token".
 */
package com.selbelor.modules.system.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SsoTokenServiceImpl implements SimpleOpenApiRpcService {
   @Autowired
   private ElsSubAccountService elsSubAccountService;
   @Autowired
   private RedisUtil redisUtil;

    @Override
    public JSONObject invoke(JSONObject params) {
        String elsAccount = TenantContext.getTenant();
        String subAccount = params.getString("subAccount");
        ElsSubAccount elsSubAccount  = elsSubAccountService.getByAccount(elsAccount, subAccount);
        if(elsSubAccount == null){
            throw new ELSBootException(I18nUtil.translate("", "subAccount 不存在！"));
        }
        JSONObject result = new JSONObject();
        String token = saveToken(elsSubAccount);
        result.put("token",token);
        return result;
    }


    private String saveToken(ElsSubAccount userInfo) {
        // The JWT is built from elsAccount and subAccount joined by an underscore, and signed with
        // the account's stored password value.
        String token = JwtUtil.sign(userInfo.getElsAccount()+"_"+userInfo.getSubAccount(), userInfo.getPassword());
        // The token is stored under "sys:token:" plus the token itself. The expiry of 1800 is set
        // in a separate call just after.
        redisUtil.set("sys:token:"+ token, token);
        redisUtil.expire("sys:token:"+ token, 1800L);
        return token;
    }
}
