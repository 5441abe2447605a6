/*
 * Sends requests to an external interface platform for an account. Each call first maps the
 * param's srm_interface_code to the company's own interface code and an optional extension bean.
 * It then gets a platform token, cached through redisUtil per account, and posts the param as JSON
 * to the platform's invoke path. The extension bean can stop the call, replace the param
 * beforehand and replace the response afterwards. The overloads that take codes or maps load
 * config items and pass each one to the four-argument callInterface.
 */
package com.selbelor.common.util;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.InterfaceExecutor;
import com.selbelor.modules.account.api.dto.ThirdAuthDTO;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigDTO;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigItemDTO;
import com.selbelor.rpc.service.InterfaceExtendExecuteService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class InterfaceUtil {
    private static final Logger log = LoggerFactory.getLogger(InterfaceUtil.class);
    /**
     * The account is appended to this prefix; the entry holds a JSONObject with token and appUrl.
     */
    private static final String REDIS_KEY = "sys:thirdAuth:interfaceToken:";
    private static final String GET_TOKEN_URL = "/els/openApi/getToken";
    private static final String INVOKE_URL = "/els/openApi/invoke";


    @Resource
    private RedisUtil redisUtil;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private InterfaceExtendExecuteService extendExecuteService;

    /**
     * 获取认证对象
     */
    private JSONObject getAuthObj(String elsAccount) {
        // A cache hit skips the credential lookup and the HTTP token request; the cast relies on
        // the object stored below being a JSONObject.
        JSONObject authObj = (JSONObject) redisUtil.get(REDIS_KEY + elsAccount);
        if (authObj != null) {
            return authObj;
        }
        try {
            // Credentials of auth type "0"; a null result means the account has no platform
            // credentials, and the call fails.
            ThirdAuthDTO authDTO = invokeAccountRpcService.getThirdAuthByType(elsAccount, "0");
            if (authDTO == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_LERyVUEUiVHWDjKm_7a11f01d", "未配置接口平台凭证信息，调用失败！"));
            }
            StringBuilder url = new StringBuilder(authDTO.getAppUrl());
            // Key and secret go unencoded as query parameters after appUrl plus the getToken path.
            url.append(GET_TOKEN_URL).append("?key=").append(authDTO.getAppKey())
                    .append("&secret=").append(authDTO.getAppSecret());
            String result = HttpUtil.get(url.toString());
            JSONObject resultObj = JSONObject.parseObject(result);
            // Only code 200 is accepted; fastjson's getIntValue gives 0 for a missing code, so a
            // reply without one also fails.
            int code = resultObj.getIntValue("code");
            if (code != 200) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SMyVUEWWWWWKm_4471fbd3", "获取接口平台token失败！"));
            }
            authObj = new JSONObject();
            String token = resultObj.getJSONObject("result").getString("token");
            long expiresIn = resultObj.getJSONObject("result").getLongValue("expiresIn");
            authObj.put("token", token);
            authObj.put("appUrl", authDTO.getAppUrl());
            // The cache lifetime is expiresIn minus 200, so expiresIn 7200 gives 7000.
            redisUtil.set(REDIS_KEY + elsAccount, authObj, expiresIn - 200);
            return authObj;
        } catch (Exception e) {
            // Logs, then rethrows the same exception, including the ELSBootException raised above,
            // unchanged to the caller.
            log.error("InterfaceUtil_getToken_failed:", e);
            throw e;
        }
    }

    /**
     * SRM内部接口编码转换，转换为各个企业自己的接口编码
     */
    private String transitionInterfaceCode(String elsAccount, String companyCode, JSONObject param) {
        // The param must already carry srm_interface_code, which every public overload sets.
        String srmInterfaceCode = param.getString("srm_interface_code");
        if (StrUtil.isBlank(srmInterfaceCode)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWCxyVAoxOLVW_92454e57", "SRM内部接口编码不能为空！"));
        }
        CompanyInterfaceConfigDTO configDTO = null;
        // A blank companyCode uses the account's default config; otherwise the company-specific
        // config is tried first, and the default is used if it is missing.
        if (StrUtil.isBlank(companyCode)) {
            configDTO = invokeBaseRpcService.getCompanyInterfaceConfigByCode(elsAccount, srmInterfaceCode);
        } else {
            configDTO = invokeBaseRpcService.getCompanyInterfaceConfigByCode(elsAccount, srmInterfaceCode, companyCode);
            //如果通过企业编码没获取到，则使用默认配置
            if (configDTO == null) {
                configDTO = invokeBaseRpcService.getCompanyInterfaceConfigByCode(elsAccount, srmInterfaceCode);
            }
        }
        // On success the caller's param is changed in place by adding interface_code, and the
        // returned customBean may be blank.
        if (configDTO == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWCxyVAoWWWWWWWLYuIdjERVHWDjKm_db33664", "SRM内部接口编码:[$(0)]未找到对应的配置信息，调用失败！", new String[]{srmInterfaceCode}));
        }
        //接口编码
        param.put("interface_code", configDTO.getInterfaceCode());
        //执行器
        return configDTO.getCustomBean();
    }

    /**
     * 接口调用
     */
    public JSONObject callInterface(String elsAccount, String companyCode, JSONObject param, Object custom) {
        //SRM内部接口编码转换
        String beanName = transitionInterfaceCode(elsAccount, companyCode, param);
        // The token is fetched after the code mapping, so a missing config fails before any token
        // request.
        JSONObject authObj = getAuthObj(elsAccount);
        StringBuilder url = new StringBuilder(authObj.getString("appUrl"));
        url.append(INVOKE_URL);
        // With a blank bean name the param is posted as is and the response is returned unchanged.
        if (StrUtil.isNotBlank(beanName)) {
            // If invokeCheck returns false, no HTTP call is made, and the caller gets a local
            // object with code "222".
            boolean isInvoke = extendExecuteService.getService(beanName).invokeCheck(param, custom);
            if (!isInvoke) {
                JSONObject resultObj = new JSONObject();
                resultObj.put("code", "222");
                resultObj.put("message", "不执行接口调用！");
                return resultObj;
            }
            // before() may return a different object; whatever it returns is what gets posted.
            param = extendExecuteService.getService(beanName).before(param, custom);
        }
        // The token travels in the "token" header; the body is the whole param, including
        // bus_account, srm_interface_code and interface_code.
        String result = HttpRequest.post(url.toString()).header("token", authObj.getString("token"))
                .body(param.toJSONString())
                .execute().body();
        JSONObject resultObj = JSONObject.parseObject(result);
        if (StrUtil.isNotBlank(beanName)) {
            // after() receives the parsed platform response and decides what the caller gets back.
            resultObj = extendExecuteService.getService(beanName).after(resultObj, custom);
        }
        return resultObj;
    }

    /**
     * Wraps the three parts under url_param, header_param and body alongside the account and code.
     */
    public JSONObject callInterface(String elsAccount, String companyCode, String srmInterfaceCode, JSONObject headParam, JSONObject urlParam, JSONObject bodyParam, Object custom) {
        JSONObject param = new JSONObject();
        param.put("bus_account", elsAccount);
        param.put("srm_interface_code", srmInterfaceCode);
        param.put("url_param", urlParam);
        param.put("header_param", headParam);
        param.put("body", bodyParam);
        return callInterface(elsAccount, companyCode, param, custom);
    }

    /**
     * Sends only the account and code, with no header, URL or body parts.
     */
    public JSONObject callInterface(String elsAccount, String companyCode, String srmInterfaceCode, Object custom) {
        JSONObject param = new JSONObject();
        param.put("bus_account", elsAccount);
        param.put("srm_interface_code", srmInterfaceCode);
        return callInterface(elsAccount, companyCode, param, custom);
    }

    /**
     * Results are discarded; an empty or null config list means nothing is called.
     */
    public void callInterface(String elsAccount, String srmInterfaceCode, Object custom) {
        List<CompanyInterfaceConfigItemDTO> configItemList = invokeBaseRpcService.getConfig(elsAccount, srmInterfaceCode);
        if (CollectionUtils.isEmpty(configItemList)) {
            return;
        }
        for (CompanyInterfaceConfigItemDTO item : configItemList) {
            JSONObject param = new JSONObject();
            param.put("bus_account", elsAccount);
            param.put("srm_interface_code", item.getSrmInterfaceCode());
            // fbk1 names a Spring bean of type InterfaceExecutor; when one is found, it handles
            // this item and the method returns, so later items in the list are not called.
            if (StringUtils.isNotBlank(item.getFbk1())) {
                InterfaceExecutor actuator = SpringContextUtils.getBean(item.getFbk1(), InterfaceExecutor.class);
                if (actuator != null) {
                    actuator.callInterface(elsAccount, item.getCompanyCode(), param, custom);
                    return;
                }
            }
            callInterface(elsAccount, item.getCompanyCode(), param, custom);
        }
    }


    /**
     * Merges the configs of all codes first and passes the custom argument to each call.
     */
    public void callInterface(String elsAccount, List<String> srmInterfaceCode, Object custom) {
        // Configs for all codes are collected in list order, and each item then goes to the
        // four-argument call without any fbk1 check; an empty code list returns immediately.
        List<CompanyInterfaceConfigItemDTO> configItemList = new ArrayList<>();
        for (String code : srmInterfaceCode) {
            configItemList.addAll(invokeBaseRpcService.getConfig(elsAccount, code));
        }
        if (CollectionUtils.isEmpty(configItemList)) {
            return;
        }
        for (CompanyInterfaceConfigItemDTO item : configItemList) {
            JSONObject param = new JSONObject();
            param.put("bus_account", elsAccount);
            param.put("srm_interface_code", item.getSrmInterfaceCode());
            callInterface(elsAccount, item.getCompanyCode(), param, custom);
        }
    }


    /**
     * @param codeAndCustomParamMap 接口编码为key  custom为value
     */
    public void callInterface(String elsAccount, Map<String, String> codeAndCustomParamMap) {
        // Each entry's value is passed as the custom argument for every config item of its code;
        // codes without config are skipped.
        for (Map.Entry<String, String> entry : codeAndCustomParamMap.entrySet()) {
            String srmInterfaceCode = entry.getKey();
            String customParam = entry.getValue();
            List<CompanyInterfaceConfigItemDTO> configItemList = invokeBaseRpcService.getConfig(elsAccount, srmInterfaceCode);
            if (CollectionUtils.isEmpty(configItemList)) {
                continue;
            }
            for (CompanyInterfaceConfigItemDTO item : configItemList) {
                JSONObject param = new JSONObject();
                param.put("bus_account", elsAccount);
                param.put("srm_interface_code", item.getSrmInterfaceCode());
                callInterface(elsAccount, item.getCompanyCode(), param, customParam);
            }
        }
    }
}
