/*
 * Fetches and caches access tokens for the WeChat official account, WeChat Work, DingTalk and
 * Feishu, one cached token per platform and business account. Each get method first reads Redis
 * under its own prefix plus ":" plus the account and returns any non-blank hit. On a miss it calls
 * the platform with the config's client id and secret. A successful reply is cached with a
 * shortened expiry and returned, and a reply without the token field throws ELSBootException built
 * from its errmsg. cleanToken deletes a cached entry so the next get call fetches again.
 */
package com.selbelor.common.system.util;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.justauth.util.WechatEnterpriseApiUtil;
import com.selbelor.common.system.wp.WechatEnterpriseProperties;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.justauth.service.JustAuthConfigService;
import com.selbelor.common.util.I18nUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThirdTokenUtil {
    private static final Logger log = LoggerFactory.getLogger(ThirdTokenUtil.class);

    /**
     * 微信公众号获取Token接口
     */
    private static final String WECHAT_MP_GET_TOKEN_URL = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential";

    /**
     * 微信公众号获取Token的Redis的key
     */
    private static final String WECHAT_MP_GET_TOKEN_KEY = "sys:thirdToken:weixin_mp";


    /**
     * 微信企业号获取Token接口
     */
    private static final String WECHAT_EP_GET_TOKEN_URL = "https://qyapi.weixin.qq.com/cgi-bin/gettoken";
    /**
     * 微信企业号获取Token的Redis的key
     */
    private static final String WECHAT_EP_GET_TOKEN_KEY = "sys:thirdToken:weixin_ep";

    /**
     * 钉钉获取Token接口
     */
    private static final String DING_TALK_GET_TOKEN_URL = "https://oapi.dingtalk.com/gettoken";
    /**
     * 钉钉获取Token的Redis的key
     */
    private static final String DING_TALK_GET_TOKEN_KEY = "sys:thirdToken:dingtalk";

    /**
     * 飞书获取Token接口
     */
    private static final String FEI_SHU_POST_TOKEN_URL = "https://open.feishu.cn/open-apis/auth/v3/tenant_access_token/internal";
    /**
     * 飞书获取Token的Redis的key
     */
    private static final String FEI_SHU_POST_TOKEN_KEY = "sys:thirdToken:feishu";

    /**
     * Resolved once from the Spring context when the class is initialized, and shared by every
     * token method as the cache store.
     */
    private static final RedisUtil REDIS_UTIL = SpringContextUtils.getBean(RedisUtil.class);

    private static final WechatEnterpriseProperties WP_PROPERTIES = SpringContextUtils.getBean(WechatEnterpriseProperties.class);

    private static final WechatEnterpriseApiUtil wechatEnterpriseApiUtil = SpringContextUtils.getBean(WechatEnterpriseApiUtil.class);

    /**
     * 当前租户的微信公众号凭证
     */
    public static String getWechatMpToken() {
        // The current tenant serves as the business account. A missing WECHAT_MP config stops here
        // with an exception naming the channel, rather than failing later on a null config.
        String busAccount = TenantContext.getTenant();
        JustAuthConfig config = SpringContextUtils.getBean(JustAuthConfigService.class).getOneConfig(busAccount, "WECHAT_MP");
        if (config == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VWMQnICUiER_2444fda8", "请先完善第三方凭证配置:") + "WECHAT_MP");
        }
        return getWechatMpToken(busAccount, config);
    }

    /**
     * 获取微信公众号的Token
     * @param busAccount
     * @param config
     * @return
     */
    public static String getWechatMpToken(String busAccount, JustAuthConfig config) {
        // The cache is keyed per account, e.g. account A1 reads sys:thirdToken:weixin_mp:A1. A
        // null or blank value counts as a miss.
        String token = (String) REDIS_UTIL.get(WECHAT_MP_GET_TOKEN_KEY + ":" + busAccount);

        if (StrUtil.isNotBlank(token)) {
            return token;
        }
        JSONObject object = new JSONObject();
        // 微信应用id
        object.put("appid", config.getClientId());
        // 微信应用id的密钥key
        object.put("secret", config.getClientSecret());

        // The base URL already carries ?grant_type=client_credential, so appid and secret are
        // appended with & rather than ?.
        String invokeUrl = WECHAT_MP_GET_TOKEN_URL + "&" + SysUtil.getUrlParamByJson(object);

        String result = HttpUtil.get(invokeUrl);

        JSONObject resultObj = JSONObject.parseObject(result);
        // Success is judged only by the presence of access_token. An error body lacks it and falls
        // through to the throw.
        if (resultObj.containsKey("access_token")) {
            token = resultObj.getString("access_token");
            int expiresIn = resultObj.getIntValue("expires_in");
            // Caches for expires_in minus 1200, so a reply of 7200 is kept for 6000 and the cached
            // copy lapses well before the platform token does.
            REDIS_UTIL.set(WECHAT_MP_GET_TOKEN_KEY + ":" + busAccount, token, expiresIn - 1200L);
            return token;
        }
        // Nothing is cached on failure, so the next call sends the request again.
        throw new ELSBootException(I18nUtil.translate("", resultObj.getString("errmsg")));
    }

    /**
     * 清除Token
     * @param type 渠道类型
     * @param busAccount 所属账户
     */
    public static void cleanToken(String type, String busAccount) {
        // The type is matched ignoring case. WECHAT_ENTERPRISE_DEVELOP and any unlisted type
        // delete nothing.
        if ("WECHAT_MP".equalsIgnoreCase(type)) {
            // 微信公众号
             REDIS_UTIL.del(WECHAT_MP_GET_TOKEN_KEY + ":" + busAccount);
        } else if ("DINGTALK".equalsIgnoreCase(type)) {
            // 钉钉
             REDIS_UTIL.del(DING_TALK_GET_TOKEN_KEY + ":" + busAccount);
        } else if ("FEISHU".equalsIgnoreCase(type)) {
            // 飞书
            REDIS_UTIL.del(FEI_SHU_POST_TOKEN_KEY + ":" + busAccount);
        } else if ("WECHAT_ENTERPRISE".equalsIgnoreCase(type)) {
            // 微信企业
             REDIS_UTIL.del(WECHAT_EP_GET_TOKEN_KEY + ":" + busAccount);
        } else if ("WECHAT_ENTERPRISE_DEVELOP".equalsIgnoreCase(type)) {
            // 企业微信开发平台：无需清除
        }
    }

    /**
     * 获取微信企业号的token
     * @param busAccount
     * @param config
     * @return
     */
    public static String getWechatEpToken(final String busAccount, JustAuthConfig config) {
        // Follows the same cache-then-fetch flow as the official-account token, under the
        // weixin_ep prefix, with corpid and corpsecret as the parameters.
        String token = (String) REDIS_UTIL.get(WECHAT_EP_GET_TOKEN_KEY + ":" + busAccount);

        if (StrUtil.isNotBlank(token)) {
            return token;
        }
        JSONObject object = new JSONObject();
        object.put("corpid", config.getClientId());
        object.put("corpsecret", config.getClientSecret());
        // This base URL has no query string yet, so the parameters start with ?.
        String invokeUrl = WECHAT_EP_GET_TOKEN_URL + "?" + SysUtil.getUrlParamByJson(object);

        String result = HttpUtil.get(invokeUrl);

        JSONObject resultObj = JSONObject.parseObject(result);

        if (resultObj.containsKey("access_token")) {
            token = resultObj.getString("access_token");
            int expiresIn = resultObj.getIntValue("expires_in");
            // Also trims 1200 from expires_in before caching.
            REDIS_UTIL.set(WECHAT_EP_GET_TOKEN_KEY + ":" + busAccount, token, expiresIn - 1200L);
            return token;
        }
        throw new ELSBootException(I18nUtil.translate("", resultObj.getString("errmsg")));
    }

    /**
     * 获取钉钉的token
     * @param busAccount 所属账户
     * @param config 应用配置
     * @return
     */
    public static String getDingtalkToken(final String busAccount, JustAuthConfig config) {
        // Appending the char ':' gives the same key form as the ":" string used elsewhere, e.g.
        // sys:thirdToken:dingtalk:A1.
        String token = (String) REDIS_UTIL.get(DING_TALK_GET_TOKEN_KEY+':'+ busAccount);

        if (StrUtil.isNotBlank(token)) {
            return token;
        }
        String appid = config.getClientId();
        String secret = config.getClientSecret();

        JSONObject object = new JSONObject();
        object.put("appkey", appid);
        object.put("appsecret", secret);
        // DingTalk expects the credentials as the appkey and appsecret query parameters.
        String invokeUrl = DING_TALK_GET_TOKEN_URL + "?" + SysUtil.getUrlParamByJson(object);
        String result = HttpUtil.get(invokeUrl);

        JSONObject resultObj = JSONObject.parseObject(result);

        if (resultObj.containsKey("access_token")) {
            token = resultObj.getString("access_token");
            int expiresIn = resultObj.getIntValue("expires_in");
            // Trims only 10 from expires_in, e.g. 7200 is cached for 7190, a much smaller margin
            // than the WeChat tokens get.
            REDIS_UTIL.set(DING_TALK_GET_TOKEN_KEY+':'+ busAccount, token, expiresIn - 10L);
            return token;
        }
        throw new ELSBootException(I18nUtil.translate("", resultObj.getString("errmsg")));
    }

    /**
     * 获取飞书的token
     * @param busAccount
     * @param config 平台配置信息
     * @return
     */
    public static String getFeiShuToken(final String busAccount, JustAuthConfig config) {
        String token = (String) REDIS_UTIL.get(FEI_SHU_POST_TOKEN_KEY+':'+ busAccount);

        if (StrUtil.isNotBlank(token)) {
            return token;
        }
        String appid = config.getClientId();
        String secret = config.getClientSecret();

        JSONObject object = new JSONObject();
        object.put("app_id", appid);
        object.put("app_secret", secret);

        // Feishu takes the credentials as a JSON POST body instead of query parameters.
        String result = HttpUtil.post(FEI_SHU_POST_TOKEN_URL, object.toJSONString());

        JSONObject resultObj = JSONObject.parseObject(result);

        // Feishu names the token tenant_access_token and its lifetime expire. Both are read here,
        // and expire minus 10 becomes the cache time.
        if (resultObj.containsKey("tenant_access_token")) {
            token = resultObj.getString("tenant_access_token");
            int expiresIn = resultObj.getIntValue("expire");
            REDIS_UTIL.set(FEI_SHU_POST_TOKEN_KEY+':'+ busAccount, token, expiresIn - 10L);
            return token;
        }
        throw new ELSBootException(I18nUtil.translate("", resultObj.getString("errmsg")));
    }

    /**
     * Builds the appid and secret query string for a fixed pair and prints it to standard output,
     * showing the form the official-account request appends to its URL.
     */
    public static void main(String[] args) {
        JSONObject object = new JSONObject();
        // 微信应用id
        object.put("appid", "YOUR_APP_ID");
        // 微信应用id的密钥key
        object.put("secret", "YOUR_APP_SECRET");
        System.out.println(SysUtil.getUrlParamByJson(object));
    }
}
