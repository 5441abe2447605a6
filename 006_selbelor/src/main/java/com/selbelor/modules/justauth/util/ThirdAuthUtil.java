/*
 * Builds JustAuth login requests and fetches third-party platform access tokens, with Redis in
 * front of each token call. getAuthRequest loads the bound voucher, moves between configuration
 * and login source names through getAuthType, getAuthConfigType and rebuildSource, and passes
 * RedisStateCache to the builder for OAuth state. The four token getters share one key layout,
 * THIRD_TOKEN_KEY, type and busAccount joined by colons, which cleanThirdToken deletes so the next
 * call fetches a new token. getUrlParamByJson builds the query strings for the GET token calls.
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

/**
 * 第三方登录辅助类
 * 
 */
@Slf4j
public class ThirdAuthUtil {

    /**
     * 第三方授权令牌
     */
    private static final String THIRD_TOKEN_KEY = "srm:base:third:token";

    /**
     * 本地化调试合作商地址
     */
    private static final String LOCAL_REDIRECT_URI = "localRedirectUri";

    /**
     * Resolved once when the class is initialised rather than on each call; every token getter and
     * cleanThirdToken use this instance.
     */
    private static final RedisUtil REDIS_UTIL = SpringContextUtils.getBean(RedisUtil.class);

    /**
     * 获取授权请求实例
     * 
     * @param elsAccount
     * @param source
     * @param type pc mobile
     * @param local
     * @return
     */
    public static AuthRequest getAuthRequest(String elsAccount, String source, String type, Boolean local) {
        // 1）获取合作商
        ExternalVoucherService externalVoucherService = SpringContextUtils.getBean(ExternalVoucherService.class);
        // Vouchers are looked up by configuration type, so a login variant is mapped back first,
        // e.g. dingtalk_account becomes dingtalk.
        ExternalVoucher config = externalVoucherService.getOneBindLoginDataConfig(elsAccount, getAuthConfigType(source));
        if (config == null) {
            throw new ELSBootException(I18nUtil.translate("第三方凭证不存在!"));
        }
        // Only type "mobile" switches to the mobile path; any other value, including null, keeps
        // the PC callback path.
        String uri = "/user/qcLogin";
        if ("mobile".equals(type)) {
            uri = "/mobile";
        }
        // The name as passed in is kept for the extension parameter lookup and the error message
        // below.
        String oldSource = source;
        // In local mode the source becomes its login variant, e.g. dingtalk becomes
        // dingtalk_account, and that name goes into both the redirect type and the builder source.
        if (local) {
            source = getAuthType(source);
        }
        // A null or empty extendParam parses as an empty object, so extendParamObj is never null
        // and the extension loop is skipped by the size check.
        JSONObject extendParamObj = JSON.parseObject(CharSequenceUtil.emptyToDefault(config.getExtendParam(),"{}"));
        String redirectUri;
        // A localRedirectUri entry overrides the service address as the redirect base; e.g. base
        // B, type pc, source DingTalk, local false gives B/user/qcLogin?type%3Ddingtalk.
        if (extendParamObj.containsKey(LOCAL_REDIRECT_URI)) {
            redirectUri = extendParamObj.getString(LOCAL_REDIRECT_URI) + uri + "?type%3D" + source.toLowerCase();
        }else{
            // 2）构造redirectUri
            redirectUri =  ConfigUtil.getServiceAddress() + uri + "?type%3D" + source.toLowerCase();
        }
        // 3）构造authConfig
        AuthConfig build = AuthConfig.builder()
                .clientId(config.getVoucherKey())
                .clientSecret(config.getVoucherSecret())
                .agentId(config.getVoucherAgentId())
                .redirectUri(redirectUri)
                .build();
        // 企业微信两个id特殊处理
        source = rebuildSource(source);
        // 4) 构造拓展参数
        ConfigExtendInter configExtendInter = SpringContextUtils.getBean(ConfigExtendInter.class);
        // Extension definitions are found by the original source in lower case, not by the mapped
        // name.
        List<ConfigExtendVO> extendParamList = configExtendInter.buildExtendParam(oldSource.toLowerCase(),"");
        // Runs only when the voucher has extension values and definitions exist for this source.
        if (extendParamObj.size() > 0 && extendParamList.size() > 0) {
            for (ConfigExtendVO c : extendParamList) {
                if (!c.getAuthRequired()) {
                    continue;
                }
                String paramName = c.getParamName();
                // The parameter name must match a field declared on AuthConfig; a name with no
                // such field, or with no value in extendParam, leaves the config unchanged.
                Field field = ClassReflectUtil.getField(AuthConfig.class, paramName);
                if (null != field && extendParamObj.containsKey(paramName)) {
                    field.setAccessible(true);
                    try {
                        // 如果存在默认值，优先用默认值
                        field.set(build, CharSequenceUtil.emptyToDefault(c.getDefaultValue(), extendParamObj.getString(paramName)));
                    } catch (Exception e) {
                        // Any reflection failure stops the build, naming the original source in
                        // the message.
                        throw new ELSBootException(oldSource + "设置授权请求参数失败:{}", e.getMessage());
                    }
                }
            }
        }

        // 5)构造authRequestBuilder
        AuthRequestBuilder authRequestBuilder = AuthRequestBuilder.builder()
                .source(source.toLowerCase())
                .authConfig(build)
                .authStateCache(SpringContextUtils.getBean(RedisStateCache.class));
        // The builder gets the name after rebuildSource: wechat_enterprise_develop with local true
        // uses wechat_enterprise_develop_web in the redirect but wechat_enterprise_web here, with
        // the develop voucher's credentials.
        return authRequestBuilder.build();
    }

    /**
     * 获取url参数
     * 
     * @param json
     * @return
     */
    public static String getUrlParamByJson(JSONObject json) {
        StringBuilder result = new StringBuilder();
        // A null object gives an empty string, as does an object with no entries.
        if (json == null) {
            return result.toString();
        }
        // Entries are joined in the object's own order as key=value using each value's string
        // form, e.g. appid a and secret b give appid=a&secret=b.
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            if (result.length() == 0) {
                // 第一个参数
                result.append(entry.getKey()).append("=").append(entry.getValue());
                continue;
            }
            // 追加参数
            result.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        return result.toString();
    }

    /**
     * 获取微信公众号token
     * 
     * @param busAccount
     * @param config
     * @return
     */
    public static String getWechatMpToken(String busAccount, ExternalVoucherDto config) {
        String key = THIRD_TOKEN_KEY + ":" + ThirdTokenEnums.WECHAT_MP.getType() + ":" + busAccount;
        String token = (String) REDIS_UTIL.get(key);
        // 先从redis中获取令牌
        if (StrUtil.isNotBlank(token)) {
            return token;
        }
        // From here on every failure, including a reply without access_token, leaves as an
        // ELSBootException carrying only the message of what failed.
        try {
            JSONObject object = new JSONObject();
            object.put("appid", config.getVoucherKey());
            object.put("secret", config.getVoucherSecret());
            // Unlike the other GET getters, the parameters follow "&", so the token URL is joined
            // as if it already holds a query string.
            String invokeUrl = ThirdTokenEnums.WECHAT_MP.getTokenUrl() + "&" + ThirdAuthUtil.getUrlParamByJson(object);
            String result = HttpUtil.get(invokeUrl);
            JSONObject resultObj = JSONObject.parseObject(result);
            // A reply without access_token counts as an error, and its errmsg is translated into
            // the exception text.
            if (!resultObj.containsKey("access_token")) {
                throw new ELSBootException(I18nUtil.translate(resultObj.getString("errmsg")));
            }
            // 重新缓存
            token = resultObj.getString("access_token");
            // 获取令牌存活时间
            int expiresIn = resultObj.getIntValue("expires_in");
            // The token is stored with a lifetime five less than expires_in, e.g. 7200 becomes
            // 7195.
            REDIS_UTIL.set(key, token, expiresIn - 5L);
            return token;
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage());
        }
    }

    /**
     * 获取企业微信token
     * 
     * @param busAccount
     * @param config
     * @return
     */
    public static String getWechatEnterpriseToken(String busAccount, ExternalVoucherDto config) {
        // Same cache-first flow as getWechatMpToken but without the catch, so HTTP or parsing
        // exceptions reach the caller unchanged.
        String key = THIRD_TOKEN_KEY + ":" + ThirdTokenEnums.WECHAT_ENTERPRISE.getType() + ":" + busAccount;
        String token = (String) REDIS_UTIL.get(key);
        // 先从redis中获取令牌
        if (StrUtil.isNotBlank(token)) {
            return token;
        }
        JSONObject object = new JSONObject();
        object.put("corpid", config.getVoucherKey());
        object.put("corpsecret", config.getVoucherSecret());
        // corpid and corpsecret are appended after "?".
        String invokeUrl = ThirdTokenEnums.WECHAT_ENTERPRISE.getTokenUrl() + "?" + ThirdAuthUtil.getUrlParamByJson(object);
        String result = HttpUtil.get(invokeUrl);
        JSONObject resultObj = JSONObject.parseObject(result);
        if (resultObj.containsKey("access_token")) {
            // 重新缓存
            token = resultObj.getString("access_token");
            // 获取令牌存活时间
            int expiresIn = resultObj.getIntValue("expires_in");
            REDIS_UTIL.set(key, token, expiresIn - 5L);
            return token;
        }
        // Reached only when the reply has no access_token.
        throw new ELSBootException(I18nUtil.translate(resultObj.getString("errmsg")));
    }

    /**
     * 获取钉钉token
     * 
     * @param busAccount
     * @param config
     * @return
     */
    public static String getDingTalkToken(String busAccount, ExternalVoucherDto config) {
        // Same flow again, with appkey and appsecret as the parameter names.
        String key = THIRD_TOKEN_KEY + ":" + ThirdTokenEnums.DING_TALK.getType() + ":" + busAccount;
        String token = (String) REDIS_UTIL.get(key);
        // 先从redis中获取令牌
        if (StrUtil.isNotBlank(token)) {
            return token;
        }
        String appid = config.getVoucherKey();
        String secret = config.getVoucherSecret();
        JSONObject object = new JSONObject();
        object.put("appkey", appid);
        object.put("appsecret", secret);
        String invokeUrl = ThirdTokenEnums.DING_TALK.getTokenUrl() + "?" + ThirdAuthUtil.getUrlParamByJson(object);
        String result = HttpUtil.get(invokeUrl);
        JSONObject resultObj = JSONObject.parseObject(result);
        if (resultObj.containsKey("access_token")) {
            // 重新缓存
            token = resultObj.getString("access_token");
            // 获取令牌存活时间
            int expiresIn = resultObj.getIntValue("expires_in");
            REDIS_UTIL.set(key, token, expiresIn - 5L);
            return token;
        }
        throw new ELSBootException(I18nUtil.translate(resultObj.getString("errmsg")));
    }

    /**
     * 获取飞书token
     * 
     * @param busAccount
     * @param config
     * @return
     */
    public static String getFeiShuToken(String busAccount, ExternalVoucherDto config) {
        // Same cache key layout, but the token is requested by POST with a JSON body instead of
        // query parameters.
        String key = THIRD_TOKEN_KEY + ":" + ThirdTokenEnums.FEI_SHU.getType() + ":" + busAccount;
        String token = (String) REDIS_UTIL.get(key);
        // 先从redis中获取令牌
        if (StrUtil.isNotBlank(token)) {
            return token;
        }
        String appid = config.getVoucherKey();
        String secret = config.getVoucherSecret();
        JSONObject object = new JSONObject();
        object.put("app_id", appid);
        object.put("app_secret", secret);
        // 飞书获取令牌,需要用到postjson
        String result = HttpUtil.post(ThirdTokenEnums.FEI_SHU.getTokenUrl(), object.toJSONString());
        JSONObject resultObj = JSONObject.parseObject(result);
        // This platform's reply uses other names: the token comes from tenant_access_token and its
        // lifetime from expire, which is again cut by five before caching.
        if (resultObj.containsKey("tenant_access_token")) {
            // 重新缓存
            token = resultObj.getString("tenant_access_token");
            // 获取令牌存活时间
            int expiresIn = resultObj.getIntValue("expire");
            REDIS_UTIL.set(key, token, expiresIn - 5L);
            return token;
        }
        throw new ELSBootException(I18nUtil.translate(resultObj.getString("errmsg")));
    }


    /**
     * 清除第三方平台的token
     * @param type
     * @param busAccount
     */
    public static void cleanThirdToken(String type, String busAccount) {
        ThirdTokenEnums enums = ThirdTokenEnums.buildType(type);
        // When buildType returns null for the given type, nothing is deleted.
        if (null != enums) {
            String key = THIRD_TOKEN_KEY + ":" + enums.getType() + ":" + busAccount;
            REDIS_UTIL.del(key);
        }
    }

    /**
     * Maps a configuration source to its login variant, ignoring case: dingtalk to
     * dingtalk_account, wechat_enterprise to wechat_enterprise_web, wechat_enterprise_develop to
     * wechat_enterprise_develop_web; any other value is returned unchanged, in its original case.
     */
    public static String getAuthType(String type) {
        // 两种钉钉授权
        if ("dingtalk".equalsIgnoreCase(type)) {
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
     * Inverse of getAuthType for the same three pairs, also ignoring case; unmatched values pass
     * through unchanged.
     */
    public static String getAuthConfigType(String type) {
        // 两种钉钉授权
        if ("dingtalk_account".equalsIgnoreCase(type)) {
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
     * 重构source，企业微信develop来源映射为对应的标准来源
     * 
     * @param source
     * @return
     */
    public static String rebuildSource(String source) {
        // Both develop names collapse onto the standard ones, so wechat_enterprise_develop_web
        // becomes wechat_enterprise_web and wechat_enterprise_develop becomes wechat_enterprise.
        if ("wechat_enterprise_develop_web".equalsIgnoreCase(source)) {
            return "wechat_enterprise_web";
        }
        if ("wechat_enterprise_develop".equalsIgnoreCase(source)) {
            return "wechat_enterprise";
        }
        return source;
    }

    /**
     * 生成公众号带参数二维码
     * @param accessToken
     * @param sceneStr
     * @param expire 为0时不传expire_seconds
     * @return
     */
    public static JSONObject createWechatMpTempTicket(String accessToken, String sceneStr, int expire) {
        JSONObject params = new JSONObject();
        params.put("access_token", accessToken);
        JSONObject data = new JSONObject();
        data.put("action_name", QRCodeConstant.QR_STR_SCENE.getCode());
        // Zero leaves out expire_seconds; any other value, negatives included, is sent as given.
        if (expire != 0) {
            data.put("expire_seconds", expire);
        }
        JSONObject scene = new JSONObject();
        scene.put("scene_str", sceneStr);
        JSONObject actionInfo = new JSONObject();
        actionInfo.put("scene", scene);
        data.put("action_info", actionInfo);
        // The access token travels in the URL query, and the request body is the data object
        // alone.
        String url = "https://api.weixin.qq.com/cgi-bin/qrcode/create";
        url += "?access_token=" + accessToken;
        String str = HttpUtil.post(url,data.toJSONString()) ;
        // The reply is parsed and returned without checking for an error code, so callers must
        // inspect it.
        return JSON.parseObject(str);
    }
}
