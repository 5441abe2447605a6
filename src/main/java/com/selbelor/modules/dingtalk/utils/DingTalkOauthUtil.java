package com.selbelor.modules.dingtalk.utils;

import com.dingtalk.api.DefaultDingTalkClient;
import com.dingtalk.api.request.OapiGettokenRequest;
import com.dingtalk.api.response.OapiGettokenResponse;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.ExternalUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;

/**
 * 钉钉应用的 accessToken：应用凭证取采购方账号的第三方凭证 dingtalk（key 为 AppKey，密钥为 AppSecret），
 * token 缓存到过期前 5 分钟
 */
public final class DingTalkOauthUtil {

    private static final String TOKEN_URL = "https://oapi.dingtalk.com/gettoken";

    private static final String TOKEN_KEY = "srm:base:dingtalk:accessToken:";

    private static final String VOUCHER_TYPE = "dingtalk";

    private DingTalkOauthUtil() {
    }

    /**
     * 钉钉应用的 accessToken
     *
     * @return accessToken
     * @throws Exception 请求钉钉失败
     */
    public static String getAccessToken() throws Exception {
        // The cache key includes the purchase account, so each account keeps its own token.
        String elsAccount = ConfigUtil.getPurchaseAccount();
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        Object cached = redisUtil.get(TOKEN_KEY + elsAccount);
        if (cached != null) {
            return cached.toString();
        }
        ExternalVoucherDto voucher = ExternalUtil.getVoucher(elsAccount, VOUCHER_TYPE);
        if (voucher == null) {
            throw new ELSBootException("未配置钉钉应用凭证");
        }
        OapiGettokenRequest request = new OapiGettokenRequest();
        request.setAppkey(voucher.getVoucherKey());
        request.setAppsecret(voucher.getVoucherSecret());
        request.setHttpMethod("GET");
        OapiGettokenResponse response = new DefaultDingTalkClient(TOKEN_URL).execute(request);
        // A null errcode is taken as success.
        if (response.getErrcode() != null && response.getErrcode() != 0L) {
            throw new ELSBootException("获取钉钉accessToken失败：" + response.getErrmsg());
        }
        // For example, 7200 caches for 6900, 5 minutes short of expiry, so a cached token is not
        // handed out just as it lapses. A missing value counts as 7200, and anything under 360
        // still caches for 60.
        long expiresIn = response.getExpiresIn() == null ? 7200L : response.getExpiresIn();
        redisUtil.set(TOKEN_KEY + elsAccount, response.getAccessToken(), Math.max(60L, expiresIn - 300L));
        return response.getAccessToken();
    }
}
