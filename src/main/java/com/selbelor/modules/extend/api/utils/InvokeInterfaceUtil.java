/*
 * Calls ERP operations through InterfaceUtil.callInterface, with the operation chosen by an
 * OptTypeEnum value. Every call first runs getAccessToken, which makes two interface calls in
 * order. The first is an app-token request built from the erp.appToken properties; the second
 * sends that app token with the erp.accessToken properties to get an access token. That access
 * token is put in the header parameter accessToken of the real call, and the response's result
 * object is returned. When no account is passed, the tenant from TenantContext fills both account
 * arguments of callInterface.
 */
package com.selbelor.modules.extend.api.utils;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.enums.OptTypeEnum;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 调用erp接口
 */
@Component
public class InvokeInterfaceUtil {

    private static final Logger log = LoggerFactory.getLogger(InvokeInterfaceUtil.class);

    @Value("${els.config.purchaseAccount}")
    private String elsAccount;

    /**
     * These five values form the body of the app-token request, the first step of getAccessToken.
     */
    @Value("${erp.appToken.appId}")
    private String appTokenAppId;
    @Value("${erp.appToken.appSecuret}")
    private String appTokenAppSecuret;
    @Value("${erp.appToken.tenantid}")
    private String appTokenTenantid;
    @Value("${erp.appToken.accountId}")
    private String appTokenAccountId;
    @Value("${erp.appToken.language}")
    private String appTokenLanguage;

    /**
     * These four values form the body of the access-token request, sent with the app token from
     * the first step.
     */
    @Value("${erp.accessToken.tenantid}")
    private String accessTokenTenantid;
    @Value("${erp.accessToken.accountId}")
    private String accessTokenAccountId;
    @Value("${erp.accessToken.user}")
    private String accessTokenUser;
    @Value("${erp.accessToken.usertype}")
    private String accessTokenUsertype;

    @Resource
    private InterfaceUtil interfaceUtil;
    @Resource
    private RedisUtil redisUtil;

    private static final String ERP_SUCCESS = "0";

    /**
     * 正式调用erp接口
     * @param account elsAccount 操作账号
     * @param optType opt_type 操作类型
     * @param urlParam url参数
     * @param bodyParam 请求body参数
     * @return 返回结果中的result
     */
    public JSONObject invokeErp(String account, OptTypeEnum optType, JSONObject urlParam, JSONObject bodyParam) {
        // 如果外部没传递账号（手动处理）就取框架里取
        String elsAccount = StrUtil.isBlank(account) ? TenantContext.getTenant() : account;
        JSONObject headParam = new JSONObject();
        headParam.put("accessToken", getAccessToken(elsAccount));

        JSONObject resultObj = interfaceUtil.callInterface(elsAccount, elsAccount, optType.getValue(), headParam, urlParam, bodyParam, new JSONObject());
        log.info("erpCallInterface调用接口{}，resultObj ===> {}", optType.getValue(), resultObj);
        // Only a code of exactly "200" passes; any other code, including a missing one, makes
        // hutool's Assert throw with the response's message as its text.
        String code = resultObj.getString("code");
        Assert.isTrue(StrUtil.equals("200",code), resultObj.getString("message"));
        // The result member is returned as is and may be null when the response has none.
        JSONObject result = resultObj.getJSONObject("result");
        return result;
    }

    /**
     * 正式调用erp接口（非金蝶接口格式类型）
     * @param account elsAccount 操作账号
     * @param optType opt_type 操作类型
     * @param urlParam url参数
     * @param bodyParam 请求body参数
     * @return 返回结果中的result
     */
    public JSONObject invokeErpT(String account, OptTypeEnum optType, JSONObject urlParam, JSONObject bodyParam) {
        // 如果外部没传递账号（手动处理）就取框架里取
        String elsAccount = StrUtil.isBlank(account) ? TenantContext.getTenant() : account;
        JSONObject headParam = new JSONObject();
        headParam.put("accessToken", getAccessToken(elsAccount));

        JSONObject resultObj = interfaceUtil.callInterface(elsAccount, elsAccount, optType.getValue(), headParam, urlParam, bodyParam, new JSONObject());
        log.info("erpCallInterface调用接口{}，resultObj ===> {}", optType.getValue(), resultObj);
        // Unlike invokeErp, no code is checked, so a failed response still returns its result
        // member, or null when there is none.
        JSONObject result = resultObj.getJSONObject("result");
        log.info("erpCallInterface调用接口{}，result ===> {}", optType.getValue(), result);
        return result;
    }

    /**
     * 获取accessToken 操作erp令牌
     * @return accessToken
     */
    public String getAccessToken(String elsAccount) {
        String accessToken = "";
        // The cache key joins app id and tenant id with no separator, e.g. app id ab and tenant id
        // 12 give erp_access_token:ab12.
        String key = "erp_access_token:" + appTokenAppId + appTokenTenantid;
        Object accessTokenObj = redisUtil.get(key);
        log.info("redisAccessTokenObj exists:{}", accessTokenObj != null);
        if (StrUtil.isBlank(accessToken)) {
            // ===============================获取第三方应用应用令牌==========================================
            JSONObject headParam = new JSONObject();
            JSONObject bodyParam = new JSONObject();
            bodyParam.put("appId", appTokenAppId);
            bodyParam.put("appSecuret", appTokenAppSecuret);
            bodyParam.put("tenantid", appTokenTenantid);
            bodyParam.put("accountId", appTokenAccountId);
            bodyParam.put("language", appTokenLanguage);
            // Step one sends the credentials in the body with empty header and URL parameters; a
            // non-200 code throws at the assertion below.
            JSONObject appTokenResultObj = interfaceUtil.callInterface(elsAccount, elsAccount, OptTypeEnum.ERP_GET_APP_TOKEN.getValue(), headParam, new JSONObject(), bodyParam, new JSONObject());
            log.info("erpAppTokenCallInterface调用接口{}，code ===> {}", OptTypeEnum.ERP_GET_APP_TOKEN.getValue(), appTokenResultObj.getString("code"));
            String code = appTokenResultObj.getString("code");
            Assert.isTrue(StrUtil.equals("200",code), appTokenResultObj.getString("message"));
            JSONObject result = appTokenResultObj.getJSONObject("result");
            // The app token is read from result.data.app_token only when status is true; otherwise
            // step two is skipped and the blank check at the end throws.
            if (result.getBoolean("status")) {
                JSONObject appTokenDataObj = result.getJSONObject("data");
                String appToken = appTokenDataObj.getString("app_token");
                // ===============================获取操作金蝶系统令牌==========================================
                JSONObject headParam2 = new JSONObject();
                JSONObject bodyParam2 = new JSONObject();
                bodyParam2.put("user", accessTokenUser);
                bodyParam2.put("apptoken", appToken);
                bodyParam2.put("accountId", accessTokenAccountId);
                bodyParam2.put("usertype", accessTokenUsertype);
                // Step two exchanges the app token for the access token, under the same 200 check.
                JSONObject accessTokenResultObj = interfaceUtil.callInterface(elsAccount, elsAccount, OptTypeEnum.ERP_GET_ACCESS_TOKEN.getValue(), headParam2, new JSONObject(), bodyParam2, new JSONObject());
                log.info("erpAccessTokenCallInterface调用接口{}，code ===> {}", OptTypeEnum.ERP_GET_ACCESS_TOKEN.getValue(), accessTokenResultObj.getString("code"));
                String code2 = accessTokenResultObj.getString("code");
                Assert.isTrue(StrUtil.equals("200",code2), accessTokenResultObj.getString("message"));
                JSONObject result2 = accessTokenResultObj.getJSONObject("result");
                if (result2.getBoolean("status")) {
                    JSONObject accessTokenDataObj = result2.getJSONObject("data");
                    // On success the whole data object, not just the token string, is written to
                    // Redis under the key with an expiry argument of 3600.
                    accessToken = accessTokenDataObj.getString("access_token");
                    // 操作金蝶系统令牌存入缓存中
                    redisUtil.set(key, JSONUtil.toJsonStr(accessTokenDataObj), 3600L);
                }
            }
        }
        // A blank token here, whether from a false status at either step or an empty access_token,
        // ends in ELSBootException.
        if (StrUtil.isBlank(accessToken)) {
            throw new ELSBootException("获取ERP token失败!");
        }

        return accessToken;
    }

}
