package com.selbelor.modules.system.util;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.PanshiProperties;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * 磐石开放平台调用：先用 key/secret 换取令牌（缓存在 Redis），再按接口编码调用平台接口
 */
@Component
public class V5PanshiUtil {

    /**
     * One Redis key for the whole application, so every instance shares one cached token.
     */
    private static final String TOKEN_KEY = "sys:thirdAuth:v5PanshiToken";

    private static final String GET_TOKEN_URL = "/els/openApi/getToken";

    private static final String INVOKE_URL = "/els/openApi/invoke";

    /** 令牌比平台给的有效期提前这么多秒失效，避免用到刚过期的令牌 */
    private static final long TOKEN_MARGIN_SECONDS = 200L;

    private final PanshiProperties panshiProperties;

    private final RedisUtil redisUtil;

    public V5PanshiUtil(PanshiProperties panshiProperties, RedisUtil redisUtil) {
        this.panshiProperties = panshiProperties;
        this.redisUtil = redisUtil;
    }

    /**
     * 调用平台接口
     *
     * @param methodCode 平台接口编码
     * @param data       接口参数
     * @return 平台返回的 JSON
     */
    public JSONObject callPanshi(String methodCode, JSONObject data) {
        JSONObject param = new JSONObject();
        param.put("interface_code", methodCode);
        param.put("body", data);
        String result = HttpRequest.post(baseUrl() + INVOKE_URL)
                .header("token", getToken())
                .body(param.toJSONString())
                .execute().body();
        return JSONObject.parseObject(result);
    }

    private String getToken() {
        // A cached token is returned as is; a new one is fetched only after the Redis entry
        // expires.
        Object cached = redisUtil.get(TOKEN_KEY);
        if (cached != null) {
            return cached.toString();
        }
        String url = baseUrl() + GET_TOKEN_URL + "?key=" + panshiProperties.getKey() + "&secret=" + panshiProperties.getSecret();
        JSONObject response = JSONObject.parseObject(HttpUtil.get(url));
        // Any code other than 200, including a missing code read as 0, or a missing result aborts
        // the call.
        if (response == null || response.getIntValue("code") != 200 || response.getJSONObject("result") == null) {
            throw new ELSBootException("获取磐石平台令牌失败：" + (response == null ? "无响应" : response.getString("message")));
        }
        JSONObject result = response.getJSONObject("result");
        String token = result.getString("token");
        long expiresIn = result.getLongValue("expiresIn");
        // The token is cached for expiresIn minus 200 seconds, but at least 1 second: 7200 gives
        // 7000, and 150 gives 1.
        redisUtil.set(TOKEN_KEY, token, Math.max(1L, expiresIn - TOKEN_MARGIN_SECONDS));
        return token;
    }

    private String baseUrl() {
        // Checked on every call, so a missing url fails with a clear message before any request is
        // sent.
        if (StringUtils.isBlank(panshiProperties.getUrl())) {
            throw new ELSBootException("未配置磐石平台地址 els.config.panshi.url");
        }
        return panshiProperties.getUrl();
    }
}
