/*
 * Issues a login token for a sub-account of the current tenant through the open-API service
 * interface. invoke reads the tenant from TenantContext and subAccount from the request, looks the
 * account up over RPC and fails if none is returned. saveToken then signs a JWT and stores it in
 * Redis with a 30-minute lifetime, and the token comes back under the key "token".
 */
package com.selbelor.modules.account.api.impl.open;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 根据sub_account获取sso-token
 */

@Service("getSsoTokenServiceImpl")
public class GetSsoTokenServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public JSONObject invoke(JSONObject param) {

        String elsAccount = TenantContext.getTenant();
        String subAccount = param.getString("subAccount");
        // The lookup takes both the tenant and the sub-account, so a null here covers any pair the
        // account service does not return.
        ElsSubAccountDTO elsSubAccount = invokeAccountRpcService.getAccount(elsAccount, subAccount);
        if (elsSubAccount == null) {
            throw new ELSBootException(I18nUtil.translate("", "subAccount 不存在！"));
        }
        JSONObject result = new JSONObject();
        result.put("token", saveToken(elsSubAccount));
        return result;
    }

    private String saveToken(ElsSubAccountDTO account) {
        // The JWT subject joins tenant and sub-account with an underscore, e.g. tenant 1001 and
        // sub-account admin give "1001_admin", and the account's password is the signing secret.
        String token = JwtUtil.sign(account.getElsAccount() + "_" + account.getSubAccount(), account.getPassword());
        redisUtil.set("sys:token:" + token, token);
        // 1800 seconds is 30 minutes.
        redisUtil.expire("sys:token:" + token, 1800L);
        return token;
    }
}
