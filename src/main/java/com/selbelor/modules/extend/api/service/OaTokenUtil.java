package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Token holder of the OA pushes (the price record push injects it; the token itself is fetched
 * by the OA interface of the interface platform, code oa_get_token, and kept in Redis for half
 * an hour; the OA's public key that comes with it, spk, is kept under oa_spk).
 */
@Component
public class OaTokenUtil {

    private static final String OA_TOKEN_KEY = "oa_token:";

    @Resource
    private InterfaceUtil interfaceUtil;

    @Resource
    private RedisUtil redisUtil;

    public String getOAtoken(String elsAccount) {
        // A cached token is returned without checking it against OA.
        Object cached = redisUtil.get(OA_TOKEN_KEY + elsAccount);
        if (cached != null) {
            return cached.toString();
        }
        JSONObject root = new JSONObject();
        root.put("bus_account", elsAccount);
        root.put("srm_interface_code", "oa_get_token");
        JSONObject result = interfaceUtil.callInterface(elsAccount, null, root, null);
        // The token is read from result.token; a missing level at any depth gives null.
        JSONObject data = result == null ? null : result.getJSONObject("result");
        String token = data == null ? null : data.getString("token");
        // A null token is not cached, so the next call asks OA again.
        if (token != null) {
            // 1800 seconds is 30 minutes, the same lifetime as the ERP token.
            redisUtil.set(OA_TOKEN_KEY + elsAccount, token, 1800);
            // data is not null here, because a token was read from it.
            if (data.getString("spk") != null) {
                // One key for all accounts and no expiry is given, so the last fetch wins for
                // every account.
                redisUtil.set("oa_spk", data.getString("spk"));
            }
        }
        return token;
    }
}
