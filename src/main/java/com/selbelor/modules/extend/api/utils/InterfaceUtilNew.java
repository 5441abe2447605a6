/*
 * Calls internal interfaces through a third-party open-API platform and manages the two tokens
 * this needs, both cached in Redis. The three-argument callInterface builds an envelope with
 * bus_account, srm_interface_code and a body that carries the ERP accessToken. The four-argument
 * overload sends it and, on a token-parse failure, refreshes the ERP token and retries once. The
 * two-argument overload resolves interface_code from the company interface config, gets the
 * platform token and appUrl from getAuthObj, and posts to /els/openApi/invoke. The ERP token is
 * itself fetched through the same path with the getAccessToken interface code and cached for 300.
 */
package com.selbelor.modules.extend.api.utils;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ThirdAuthDTO;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigDTO;
import com.selbelor.modules.extend.api.ResultDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 外部访问内部接口的访问工具
 * 访问由第三方转发, 处理调用逻辑
 */
@Component
public class InterfaceUtilNew extends InterfaceUtil {

    private static final Logger log = LoggerFactory.getLogger(InterfaceUtilNew.class);


    @Autowired
    private RedisUtil redisUtil;
    /**
     * 缓存变量
     */
    private static final String PREFIX = "erpToken";
    /**
     * redis中存储时间
     */
    private long time = 300;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    public String getTokenByErp() {
        return this.getTokenByErp(false);
    }

    public String getTokenByErp(boolean refresh) {
        // The cached ERP token is reused unless a refresh is forced or the cache is blank.
        String erpToken = (String) redisUtil.get(PREFIX);
        if(refresh==false&&StringUtils.isNotBlank(erpToken)){
            return erpToken;
        }
        ResultDTO resultData;
        String elsAccount = SysUtil.getPurchaseAccount();
        try {
            JSONObject param = buildTokenParam(elsAccount);
            JSONObject result = this.callInterface(elsAccount, null, param, null);
            // The "result" field is round-tripped through JSON into a ResultDTO, whose data field
            // carries the token.
            resultData = JSON.parseObject(JSON.toJSONString(result.get("result")), ResultDTO.class);
            String data = resultData.getData();
            if (StringUtils.isBlank(data)) {
                // The thrown exception is caught below and only logged, so the caller does not see
                // it.
                throw new ELSBootException("获取ERP token信息异常请联系SRM管理员!");
            }
            redisUtil.set(PREFIX, data, time);
            erpToken = data;
        } catch (Exception e) {
            log.error("get token error : {} ", e.getMessage());
        }

        // On failure the older cached value is returned. If there was none, the concatenation
        // yields the text "null" rather than a null reference.
        return erpToken + "";
    }

    /**
     * 调用第三方访问接口
     *
     * @param elsAccount
     * @param companyCode
     * @param param
     * @param custom
     * @return
     */
    public JSONObject callInterface(String elsAccount, String companyCode, JSONObject param, Object custom) {
        JSONObject resultObj = this.callInterface(elsAccount, param);
        Object code = resultObj.get("code");
        // Comparing the code as a string matches both numeric 500 and the string "500"; the
        // message is then thrown as an ELSBootException.
        if ("500".equals(code + "")) {
            throw new ELSBootException(resultObj.get("message") + "");
        } else {
            ResultDTO result = JSON.parseObject(JSON.toJSONString(resultObj.get("result")), ResultDTO.class);
            // Only this exact code and message trigger a refresh. The retried response is returned
            // without being checked again.
            if (-1 == result.getCode() && "token解析失败".equals(result.getMsg())) {
                String token = this.getTokenByErp(true);
                // The body is copied into a fresh JSONObject, its accessToken is replaced with the
                // forced-refresh token, and the copy is put back. The param keeps the
                // interface_code added on the first call, so the resend reuses it.
                JSONObject object = JSON.parseObject(JSON.toJSONString(param.get("body")), JSONObject.class);
                object.put("accessToken", token);
                param.put("body", object);
                resultObj = this.callInterface(elsAccount, param);
            }
        }

        return resultObj;
    }

    public JSONObject callInterface(String elsAccount, String srmInterfaceCode, JSONObject param) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bus_account", elsAccount);
        jsonObject.put("srm_interface_code", srmInterfaceCode);
        jsonObject.put("body", param);
        String token = this.getTokenByErp();
        // param is the same object stored under "body", so the token lands inside the envelope's
        // body.
        param.put("accessToken", token);

        return this.callInterface(elsAccount, null, jsonObject, null);
    }

    private JSONObject buildTokenParam(String elsAccount) {
        JSONObject object = new JSONObject();
        // This envelope has the same shape as the one the three-argument callInterface builds, but
        // its body holds app credentials and no accessToken.
        object.put("appid", "<APP_ID>");
        object.put("password", "<APP_PASSWORD>");
        String srmInterfaceCode = "getAccessToken";
        JSONObject param = new JSONObject();
        param.put("bus_account", elsAccount);
        param.put("srm_interface_code", srmInterfaceCode);
        param.put("body", object);
        return param;
    }

    /**
     * 根据不同的请求参数调用不同的方法来调用接口
     *
     * @param elsAccount    账户编码
     * @param param        post参数
     * @return
     */
    public JSONObject callInterface(String elsAccount, JSONObject param) {
        // The timeout is in milliseconds, giving responses up to 60 seconds.
        int timeout=60000;
        // 获取接口编码并且修改url指向
        this.transitionInterfaceCode(elsAccount, null, param);
        // 新规则。token会自动刷新，不用自己处理
        JSONObject authObj = getAuthObj(elsAccount);
        // 调用接口传入临时token
        StringBuilder url = new StringBuilder(authObj.getString("appUrl"));
        // The platform token goes in the "token" header. The ERP token travels inside the body.
        url.append("/els/openApi/invoke");
        log.info("request data , {}", JSON.toJSONString(param));
        String result = HttpRequest.post(url.toString())
                .header("token", authObj.getString("token"))
                .setReadTimeout(timeout)
                .body(param.toJSONString())
                .execute()
                .body();
        log.info("response data , {}", result);
        return JSONObject.parseObject(result);


    }

    private JSONObject getAuthObj(String elsAccount){
        // 缓存获取授权信息
        JSONObject authObj = (JSONObject) redisUtil.get("sys:thirdAuth:interfaceToken:" + elsAccount);
        // A cached entry is returned as is, holding only token and appUrl.
        if (authObj != null){
            return authObj;
        }

        try {
            // 根据集团账号获取调用接口的密钥信息
            ThirdAuthDTO authDTO = invokeAccountRpcService.getThirdAuthByType(elsAccount, "0");
            if (authDTO == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_LERyVUEUiVHWDjKm_7a11f01d","未配置接口平台凭证信息，调用失败！"));
            }
            // 获取调用接口的token
            StringBuilder url = new StringBuilder(authDTO.getAppUrl());
            // The app key and secret are sent as query parameters of a GET request.
            url.append("/els/openApi/getToken")
                    .append("?key=").append(authDTO.getAppKey())
                    .append("&secret=").append(authDTO.getAppSecret());
            String result = HttpUtil.get(url.toString());
            JSONObject resultObj = JSONObject.parseObject(result);
            int code = resultObj.getIntValue("code");
            // Any code other than 200, including a missing code that reads as 0, is treated as
            // failure.
            if (code != 200) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SMyVUEWWWWWKm_4471fbd3","获取接口平台token失败！"));
            }
            authObj = new JSONObject();
            String token = resultObj.getJSONObject("result").getString("token");
            long expiresIn = resultObj.getJSONObject("result").getLongValue("expiresIn");
            authObj.put("token", token);
            authObj.put("appUrl", authDTO.getAppUrl());

            // The cache lifetime is expiresIn minus 200, so 7200 becomes 7000 and the entry lapses
            // shortly before the token does.
            redisUtil.set("sys:thirdAuth:interfaceToken:" + elsAccount, authObj, expiresIn - 200);
        } catch (Exception e) {
            log.error("InterfaceUtil_getToken_failed:", e);
            // The error is logged with its stack trace and then rethrown unchanged to the caller.
            throw e;
        }

        return authObj;
    }


    /**
     * 通过接口编码获取编码 设置给body
     * JSONObject jsonParams = new JSONObject();
     * jsonParams.put("srm_interface_code", "erp.pur_orders");
     * 则是跟 编码为erp.pur_orders的接口调用
     *
     * @param elsAccount
     * @param companyCode
     * @param param
     * @return
     */
    private String transitionInterfaceCode(String elsAccount, String companyCode, JSONObject param) {
        // 获取发起请求的参数
        String srmInterfaceCode = param.getString("srm_interface_code");
        // 校验编码信息
        if (StrUtil.isBlank(srmInterfaceCode)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWCxyVAoxOLVW_92454e57","SRM内部接口编码不能为空！"));
        } else {
            // 校验远程接口编码信息
            CompanyInterfaceConfigDTO configDTO = null;
            // The only caller in this class passes a null companyCode, so this account-level
            // lookup is the path taken.
            if (StrUtil.isBlank(companyCode)) {
                configDTO = SpringContextUtils.getBean(InvokeBaseRpcService.class).getCompanyInterfaceConfigByCode(elsAccount, srmInterfaceCode);
            } else {
                configDTO = SpringContextUtils.getBean(InvokeBaseRpcService.class).getCompanyInterfaceConfigByCode(elsAccount, srmInterfaceCode, companyCode);
                // A company-specific lookup that finds nothing falls back to the account-level
                // config.
                if (configDTO == null) {
                    configDTO = SpringContextUtils.getBean(InvokeBaseRpcService.class).getCompanyInterfaceConfigByCode(elsAccount, srmInterfaceCode);
                }
            }

            if (configDTO == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWCxyVAoWWWWWWWLYuIdjERVHWDjKm_db33664","SRM内部接口编码:[${0}]未找到对应的配置信息，调用失败！",new String[]{srmInterfaceCode}));
            } else {
                // interface_code is written into the caller's param, which is what the platform
                // uses for routing. The returned custom bean name is ignored by callInterface.
                param.put("interface_code", configDTO.getInterfaceCode());
                return configDTO.getCustomBean();
            }
        }
    }

}
