/*
 * Builds JustAuth AuthRequest objects for third-party login and fetches and caches access tokens
 * for several third-party platforms. getAuthRequest loads the credential bound to the account and
 * builds a callback URL and an AuthConfig. It can override AuthConfig fields through reflection,
 * using the credential's extend-param JSON, and it attaches a Redis-backed state cache. Each token
 * getter follows one pattern: it builds the key THIRD_TOKEN_KEY:type:busAccount, returns a cached
 * non-blank token, and otherwise calls the provider and caches the result a few seconds shorter
 * than its reported lifetime. cleanThirdToken deletes that same key. The three mapping methods
 * translate between login source names and credential config names.
 */
package com.selbelor.modules.justauth.util;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ClassReflectUtil;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.account.entity.ExternalVoucher;
import com.selbelor.modules.account.service.ExternalVoucherService;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.selbelor.modules.justauth.constant.ThirdTokenEnums;
import com.selbelor.modules.justauth.enums.QRCodeConstant;
import com.selbelor.modules.justauth.extend.ConfigExtendInter;
import com.selbelor.modules.justauth.state.RedisStateCache;
import com.selbelor.modules.justauth.vo.ConfigExtendVO;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import me.zhyd.oauth.AuthRequestBuilder;
import me.zhyd.oauth.config.AuthConfig;
import me.zhyd.oauth.request.AuthRequest;

@Slf4j
public class ThirdAuthUtil {
    /**
     * 三方token快取保存key
     */
    private static final String THIRD_TOKEN_KEY = "srm:base:third:token";

    /**
     * 值：本地重定向url
     */
    private static final String LOCAL_REDIRECT_URI = "localRedirectUri";

    /**
     * Resolved once, when the class is initialized, so the Spring context must be ready before
     * this class is first touched.
     */
    private final static RedisUtil REDIS_UTIL = (RedisUtil) SpringContextUtils.getBean(RedisUtil.class);

    /**
     * 根据source获取授权request
     *
     * @param elsAccount
     * @param source
     * @param type       授权页面access，移动端access：mobile
     * @param flag       调用authType获取真正的type值
     */
    public static AuthRequest getAuthRequest(String elsAccount, String source, String type, Boolean flag) {
        // The source is mapped back to its credential name, so "dingtalk_account" and "dingtalk"
        // both look up the "dingtalk" credential.
        ExternalVoucher config = ((ExternalVoucherService) SpringContextUtils.getBean(ExternalVoucherService.class)).getOneBindLoginDataConfig(elsAccount, getAuthConfigType(source));
        if (config == null) {
            throw new ELSBootException(I18nUtil.translate("第三方凭证不存在!"));
        }

        String uri = "/user/qcLogin";
        if ("mobile".equals(type)) {
            uri = "/mobile";
        }

        // oldSource keeps the caller's name after source is remapped. It selects the
        // extend-parameter definitions and labels errors.
        String oldSource = source;
        // flag is a boxed Boolean, so a null value throws NullPointerException on unboxing.
        if (flag) {
            source = ThirdAuthUtil.getAuthType(source);
        }

        //回调处理
        String redirectUri;
        // A null or empty extendParam is parsed as "{}", so the lookups below never see a null
        // object.
        JSONObject extendParamObj = JSON.parseObject(CharSequenceUtil.emptyToDefault(config.getExtendParam(), "{}"));
        if (extendParamObj.containsKey(LOCAL_REDIRECT_URI)) {
            // "%3D" is a percent-encoded "=". For type "mobile", source "wechat_enterprise" and
            // flag true, the URI ends in "/mobile?type%3Dwechat_enterprise_web".
            redirectUri = extendParamObj.getString(LOCAL_REDIRECT_URI) + uri + "?type%3D" + source.toLowerCase();
        } else {
            redirectUri = ConfigUtil.getServiceAddress() + uri + "?type%3D" + source.toLowerCase();
        }

        AuthConfig build = AuthConfig.builder()
                .clientId(config.getVoucherKey())
                .clientSecret(config.getVoucherSecret())
                .agentId(config.getVoucherAgentId())
                .redirectUri(redirectUri)
                .build();

        // This remap happens after redirectUri is built, so the callback keeps a develop name such
        // as "wechat_enterprise_develop_web" while the request source becomes
        // "wechat_enterprise_web".
        source = rebuildSource(source);
        List<ConfigExtendVO> extendParamList = ((ConfigExtendInter) SpringContextUtils.getBean(ConfigExtendInter.class)).buildExtendParam(oldSource.toLowerCase(), "");
        //判断是否存在authRequired该字段，如果存在，则发起授权时，需要使用该字段
        if (extendParamObj.size() > 0 && extendParamList.size() > 0) {
            for (ConfigExtendVO c : extendParamList) {
                if (!c.getAuthRequired()) {
                    continue;
                }
                String paramName = c.getParamName();
                // A parameter is applied only if its name matches a field declared on AuthConfig;
                // other names are skipped silently.
                Field field = ClassReflectUtil.getField(AuthConfig.class, paramName);
                if (null == field) {
                    continue;
                }
                if (extendParamObj.containsKey(paramName)) {
                    field.setAccessible(true);
                    try {
                        // A non-empty default value from the definition takes precedence, and the
                        // stored value is used only when the default is empty. For example,
                        // default "" with stored "abc" sets "abc".
                        field.set(build, CharSequenceUtil.emptyToDefault(c.getDefaultValue(), extendParamObj.getString(paramName)));
                    } catch (Exception e) {
                        throw new ELSBootException(oldSource + "设置授权请求参数失败:{}", e.getMessage());
                    }
                }
            }
        }

        AuthRequestBuilder authRequestBuilder = AuthRequestBuilder.builder()
                .source(source.toLowerCase())
                .authConfig(build)
                //这里使用redis做缓存
                .authStateCache(SpringContextUtils.getBean(RedisStateCache.class));

        return authRequestBuilder.build();
    }

    /**
     * Json格式参数转为url格式
     *
     * @param json
     * @return url格式参数
     */
    public static String getUrlParamByJson(JSONObject json) {
        StringBuilder result = new StringBuilder();
        if (json == null) {
            return result.toString();
        }

        // Entries are joined as key=value pairs with "&" in the object's iteration order, and
        // values are not URL-encoded. For example, {appid:a, secret:b} becomes "appid=a&secret=b",
        // and null returns "".
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            if (result.length() == 0) {
                result.append(entry.getKey()).append("=").append(entry.getValue());
            } else {
                result.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return result.toString();
    }

    /**
     * 获取微信公众号token
     *
     * @param busAccount 业务账号
     * @param config     配置
     */
    public static String getWechatMpToken(String busAccount, ExternalVoucherDto config) {
        String key = THIRD_TOKEN_KEY + ":" + ThirdTokenEnums.WECHAT_MP.getType() + ":" + busAccount;
        String token = (String) REDIS_UTIL.get(key);
        if (StrUtil.isNotBlank(token)) {
            return token;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("appid", config.getVoucherKey());
            object.put("secret", config.getVoucherSecret());
            // The token URL is joined with "&", so it must already carry a query string; the other
            // getters join with "?".
            String invokeUrl = ThirdTokenEnums.WECHAT_MP.getTokenUrl() + "&" + getUrlParamByJson(object);

            String result = HttpUtil.get(invokeUrl);
            JSONObject resultObj = JSONObject.parseObject(result);
            if (resultObj.containsKey("access_token")) {
                token = resultObj.getString("access_token");
                int expiresIn = resultObj.getIntValue("expires_in");
                // The token is cached 5 s shorter than the provider's lifetime, so an expires_in
                // of 7200 is cached for 7195 s.
                REDIS_UTIL.set(key, token, expiresIn - 5);
                return token;
            }
            throw new ELSBootException(I18nUtil.translate(resultObj.getString("errmsg")));
        } catch (Exception e) {
            // Every failure, including the ELSBootException thrown just above and any HTTP or
            // parse error, is rewrapped as an ELSBootException that carries only the original
            // message.
            throw new ELSBootException(e.getMessage());
        }
    }

    /**
     * 获取微信企业号token
     *
     * @param busAccount 业务账号
     * @param config     凭证
     */
    public static String getWechatEnterpriseToken(String busAccount, ExternalVoucherDto config) {
        // Unlike the public-account getter, this one has no try/catch, so HTTP and JSON errors
        // propagate with their original types.
        String key = THIRD_TOKEN_KEY + ":" + ThirdTokenEnums.WECHAT_ENTERPRISE.getType() + ":" + busAccount;
        String token = (String) REDIS_UTIL.get(key);
        if (StrUtil.isNotBlank(token)) {
            return token;
        }

        JSONObject object = new JSONObject();
        object.put("corpid", config.getVoucherKey());
        object.put("corpsecret", config.getVoucherSecret());
        String invokeUrl = ThirdTokenEnums.WECHAT_ENTERPRISE.getTokenUrl() + "?" + getUrlParamByJson(object);

        String result = HttpUtil.get(invokeUrl);
        JSONObject resultObj = JSONObject.parseObject(result);
        if (resultObj.containsKey("access_token")) {
            token = resultObj.getString("access_token");
            int expiresIn = resultObj.getIntValue("expires_in");
            REDIS_UTIL.set(key, token, expiresIn - 5);
            return token;
        }
        throw new ELSBootException(I18nUtil.translate(resultObj.getString("errmsg")));
    }

    /**
     * 获取钉钉token
     *
     * @param busAccount 业务账号
     * @param config     凭证
     */
    public static String getDingTalkToken(String busAccount, ExternalVoucherDto config) {
        String key = THIRD_TOKEN_KEY + ":" + ThirdTokenEnums.DING_TALK.getType() + ":" + busAccount;
        String token = (String) REDIS_UTIL.get(key);
        if (StrUtil.isNotBlank(token)) {
            return token;
        }

        String appid = config.getVoucherKey();
        String secret = config.getVoucherSecret();

        JSONObject object = new JSONObject();
        object.put("appkey", appid);
        object.put("appsecret", secret);
        String invokeUrl = ThirdTokenEnums.DING_TALK.getTokenUrl() + "?" + getUrlParamByJson(object);

        String result = HttpUtil.get(invokeUrl);
        JSONObject resultObj = JSONObject.parseObject(result);
        if (resultObj.containsKey("access_token")) {
            token = resultObj.getString("access_token");
            int expiresIn = resultObj.getIntValue("expires_in");
            REDIS_UTIL.set(key, token, expiresIn - 5);
            return token;
        }
        throw new ELSBootException(I18nUtil.translate(resultObj.getString("errmsg")));
    }

    /**
     * 获取飞書tk
     *
     * @param busAccount 业务账号
     * @param config     配置
     */
    public static String getFeiShuToken(String busAccount, ExternalVoucherDto config) {
        String key = THIRD_TOKEN_KEY + ":" + ThirdTokenEnums.FEI_SHU.getType() + ":" + busAccount;
        String token = (String) REDIS_UTIL.get(key);
        if (StrUtil.isNotBlank(token)) {
            return token;
        }

        String appid = config.getVoucherKey();
        String secret = config.getVoucherSecret();

        JSONObject object = new JSONObject();
        object.put("app_id", appid);
        object.put("app_secret", secret);

        // This provider takes the credentials as a JSON POST body. It returns the token under
        // "tenant_access_token" and its lifetime under "expire".
        String result = HttpUtil.post(ThirdTokenEnums.FEI_SHU.getTokenUrl(), object.toJSONString());
        JSONObject resultObj = JSONObject.parseObject(result);
        if (resultObj.containsKey("tenant_access_token")) {
            token = resultObj.getString("tenant_access_token");
            int expiresIn = resultObj.getIntValue("expire");
            REDIS_UTIL.set(key, token, expiresIn - 5);
            return token;
        }
        throw new ELSBootException(I18nUtil.translate(resultObj.getString("errmsg")));
    }

    /**
     * 清除三方token快取
     *
     * @param type       清除规则
     * @param busAccount 业务账号
     */
    public static void cleanThirdToken(String type, String busAccount) {
        // When buildType yields null for the given type, nothing is deleted.
        ThirdTokenEnums enums = ThirdTokenEnums.buildType(type);
        if (null != enums) {
            String key = THIRD_TOKEN_KEY + ":" + enums.getType() + ":" + busAccount;
            REDIS_UTIL.del(key);
        }
    }

    /**
     * 获取认证实际的source
     *
     * @param type
     * @return
     */
    public static String getAuthType(String type) {
        // 以下类型防止重复
        if ("dingtalk".equalsIgnoreCase(type)) {
            // Matching ignores case and the mapped names come back in lower case. Unmatched input
            // comes back unchanged, so "DingTalk" becomes "dingtalk_account" but "GitHub" stays
            // "GitHub".
            return "dingtalk_account";
        }

        if ("wechat_enterprise".equalsIgnoreCase(type)) {
            return "wechat_enterprise_web";
        }

        if ("wechat_enterprise_develop".equalsIgnoreCase(type)) {
            return "wechat_enterprise_develop_web";
        }

        return type;
    }

    /**
     * 获取第三方构建配置实际的source
     *
     * @param type
     * @return
     */
    public static String getAuthConfigType(String type) {
        // 以下类型防止重复
        if ("dingtalk_account".equalsIgnoreCase(type)) {
            // Inverse of getAuthType for the same three pairs. Any other value passes through
            // unchanged.
            return "dingtalk";
        }

        if ("wechat_enterprise_web".equalsIgnoreCase(type)) {
            return "wechat_enterprise";
        }

        if ("wechat_enterprise_develop_web".equalsIgnoreCase(type)) {
            return "wechat_enterprise_develop";
        }

        return type;
    }

    /**
     * 获取重构后的source
     *
     * @param source
     * @return
     */
    public static String rebuildSource(String source) {
        // 以下类型默认为web扫码登录，防止重复标识为微信登录
        if ("wechat_enterprise_develop_web".equalsIgnoreCase(source)) {
            // Both develop variants collapse to their plain counterparts, so the "_web" suffix
            // decides which of the two results is returned.
            return "wechat_enterprise_web";
        }

        if ("wechat_enterprise_develop".equalsIgnoreCase(source)) {
            return "wechat_enterprise";
        }

        return source;
    }


    /**
     * 创建一个公众号 临时二维码
     * @param sceneStr
     * @return
     */
    public static JSONObject createWechatMpTempTicket(String accessToken, String sceneStr, int expireSeconds) {
        JSONObject params = new JSONObject();
        params.put("access_token", accessToken);

        JSONObject data = new JSONObject();
        data.put("action_name", QRCodeConstant.QR_STR_SCENE.getCode());
        //过期时间，超过过期时间直接失效
        if (expireSeconds != 0) {
        	data.put("expire_seconds", expireSeconds);
        }
        JSONObject scene = new JSONObject();
        scene.put("scene_str", sceneStr);

        JSONObject actionInfo = new JSONObject();
        actionInfo.put("scene", scene);

        data.put("action_info", actionInfo);
        // The access token goes only in the query string. The response is parsed and returned as
        // is, including any error object from the service.
        String url = "https://api.weixin.qq.com/cgi-bin/qrcode/create?access_token=" + accessToken;

        String str = HttpUtil.post(url, data.toJSONString());
        return JSON.parseObject(str);
    }

}
