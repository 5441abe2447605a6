package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Token holder of the ERP calls (file download, enquiry OA access): the token is fetched by the ERP
 * interface of the interface platform, code erp_get_token, and kept in Redis for half an hour.
 */
@Component
public class ErpTokenUtil {

    /**
     * The key is the prefix plus the ELS account, so each account caches its own token.
     */
    private static final String ERP_TOKEN_KEY = "erp_token:";

    @Resource
    private InterfaceUtil interfaceUtil;

    @Resource
    private RedisUtil redisUtil;

    public String getErpToken(String elsAccount) {
        // A cached token is returned without checking it against ERP.
        Object cached = redisUtil.get(ERP_TOKEN_KEY + elsAccount);
        if (cached != null) {
            return cached.toString();
        }
        JSONObject root = new JSONObject();
        root.put("bus_account", elsAccount);
        root.put("srm_interface_code", "erp_get_token");
        JSONObject result = interfaceUtil.callInterface(elsAccount, null, root, null);
        // The token is read from result.token; a missing level at any depth gives null.
        JSONObject data = result == null ? null : result.getJSONObject("result");
        String token = data == null ? null : data.getString("token");
        // A null token is not cached, so the next call asks ERP again.
        if (token != null) {
            // 1800 seconds is 30 minutes. ERP must keep the token valid at least that long, or
            // callers get a stale one from the cache.
            redisUtil.set(ERP_TOKEN_KEY + elsAccount, token, 1800);
        }
        return token;
    }
}
