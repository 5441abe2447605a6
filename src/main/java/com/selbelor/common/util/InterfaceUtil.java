/*
 * Sends internal interface calls on behalf of an account to an external open-API platform. Each
 * call first maps the param's srm_interface_code to a platform interface_code and an optional
 * extension bean name, using company-level or account-level config. It then gets a token, cached
 * in Redis per account or else fetched from the platform, and posts the param as JSON to the
 * invoke endpoint. A named extension can veto the call, rewrite the param before it is sent and
 * rewrite the parsed reply. The other overloads build the param map, or loop over the companies
 * configured for a code, and hand off to the core callInterface.
 */
package com.selbelor.common.util;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.system.entity.CompanyInterfaceConfig;
import com.selbelor.modules.system.entity.CompanyInterfaceConfigItem;
import com.selbelor.modules.system.entity.ThirdAuth;
import com.selbelor.modules.system.service.CompanyInterfaceConfigItemService;
import com.selbelor.modules.system.service.CompanyInterfaceConfigService;
import com.selbelor.rpc.service.InterfaceExtendExecuteService;
import com.selbelor.modules.system.service.ThirdAuthService;
import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * @desc : 获得内部平台调用第三方接口工具类
 */
@Component
public class InterfaceUtil {

    private static final Logger log = LoggerFactory.getLogger(InterfaceUtil.class);

    /**
     * Prefix for the cached token entry; the account is appended, so each account has its own
     * entry holding token and appUrl.
     */
    private static final String REDIS_KEY = "sys:thirdAuth:interfaceToken:";

    /**
     * Both paths are appended to the appUrl stored with the account's credentials: this one for
     * the token request, the invoke path for every call.
     */
    private static final String GET_TOKEN_URL = "/els/openApi/getToken";

    private static final String INVOKE_URL = "/els/openApi/invoke";

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private ThirdAuthService thirdAuthService;

    @Resource
    private CompanyInterfaceConfigService companyInterfaceConfigService;

    @Resource
    private CompanyInterfaceConfigItemService companyInterfaceConfigItemService;

    @Resource
    private InterfaceExtendExecuteService extendExecuteService;

    /**
     * The bean, for the static form of callInterface
     */
    private static InterfaceUtil instance;

    /**
     * Copies the Spring-built bean into the static field once injection is done; the static
     * callInterface overload reaches its services through it and throws a NullPointerException if
     * called before this runs.
     */
    @PostConstruct
    void setInstance() {
        instance = this;
    }


    /**
     * 获得授权信息
     */
    private JSONObject getAuthObj(String elsAccount){
        // A cache hit is returned as is, without contacting the platform; the stored value must be
        // a JSONObject for the cast to hold.
        JSONObject authObj = (JSONObject) redisUtil.get(REDIS_KEY + elsAccount);
        if(authObj != null){
            return authObj;
        }else {
            try {
                // On a miss, the account's credentials of type "0" are loaded; if none are
                // configured the call stops with an exception.
                ThirdAuth authDTO = thirdAuthService.getThirdAuthByType(elsAccount, "0");
                if(authDTO == null){
                    throw new ELSBootException("账号" + elsAccount + "未配置接口平台凭证信息，调用失败！");
                }
                StringBuilder url = new StringBuilder(authDTO.getAppUrl());
                // The key and secret go into the query string of a GET to the platform's token
                // path.
                url.append(GET_TOKEN_URL)
                        .append("?key=")
                        .append(authDTO.getAppKey())
                        .append("&secret=")
                        .append(authDTO.getAppSecret());
                String result = HttpUtil.get(url.toString());
                JSONObject resultObj = JSONObject.parseObject(result);
                int code = resultObj.getIntValue("code");
                // Any reply code other than 200 is a failure, and the platform's message is put
                // into the exception text.
                if(code != 200){
                    throw new ELSBootException("获取接口平台token失败！" + resultObj.getString("message"));
                }
                authObj = new JSONObject();
                String token = resultObj.getJSONObject("result").getString("token");
                long expiresIn = resultObj.getJSONObject("result").getLongValue("expiresIn");
                authObj.put("token", token);
                authObj.put("appUrl", authDTO.getAppUrl());
                // Cached with a time of expiresIn minus 200, so a reply of 7200 is stored with
                // 7000.
                redisUtil.set(REDIS_KEY + elsAccount, authObj, expiresIn - 200);
                return authObj;
            }catch (Exception e){
                // Failures are logged and rethrown unchanged, so the caller still sees the
                // original exception.
                log.error("InterfaceUtil_getToken_failed:", e);
                throw e;
            }
        }
    }


    /**
     * 将内部编码转第三方平台编码
     */
    private String transitionInterfaceCode(String elsAccount, String companyCode, JSONObject param){
        // A blank srm_interface_code fails at once, before any config lookup.
        String srmInterfaceCode = param.getString("srm_interface_code");
        if(StrUtil.isBlank(srmInterfaceCode)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWCxyVAoxOLVW_92454e57", "SRM内部接口编码不能为空！"));
        }
        CompanyInterfaceConfig configDTO = null;
        // Without a company code only the account-level config is read; with one, a company-level
        // item wins and the account-level config is the fallback when no item exists.
        if(StrUtil.isBlank(companyCode)){
            configDTO = companyInterfaceConfigService.getOneConfig(elsAccount, srmInterfaceCode);
        }else {
            CompanyInterfaceConfigItem config = companyInterfaceConfigItemService.getOneConfig(elsAccount, srmInterfaceCode, companyCode);
            if(config == null){
                configDTO = companyInterfaceConfigService.getOneConfig(elsAccount, srmInterfaceCode);
            }else {
                configDTO = new CompanyInterfaceConfig();
                // The item is copied into a config object by matching property names, so the
                // interface code and custom bean come from the item.
                BeanUtils.copyProperties(config, configDTO);
            }
        }
        if(configDTO == null){
            throw new ELSBootException("SRM内部接口编码:" + srmInterfaceCode + "未找到对应的配置信息，调用失败！");
        }
        // Writes the platform interface_code into the caller's param as a side effect and returns
        // the extension bean name, which is blank when no extension is configured.
        param.put("interface_code", configDTO.getInterfaceCode());
        return configDTO.getCustomBean();
    }


    /**
     * 调用接口的前前后后（包含扩展实现调用)
     */
    public JSONObject callInterface(String elsAccount, String companyCode, JSONObject param, Object custom){
        // Config is resolved before the token is fetched, so an unknown code fails without
        // contacting the platform, and the param already carries interface_code when the extension
        // sees it.
        String beanName = this.transitionInterfaceCode(elsAccount, companyCode, param);
        JSONObject authObj = this.getAuthObj(elsAccount);
        StringBuilder url = new StringBuilder(authObj.getString("appUrl"));
        url.append(INVOKE_URL);
        // If the extension's invokeCheck rejects the params, nothing is sent and an empty object
        // is returned.
        if(StrUtil.isNotBlank(beanName) && !extendExecuteService.getService(beanName).invokeCheck(param, custom)){
            return new JSONObject();
        }
        // before may return a different object; that object is what gets sent and what after
        // receives.
        if(StrUtil.isNotBlank(beanName)) {
            param = extendExecuteService.getService(beanName).before(param,custom);
        }
        // The token goes in a "token" header, and the whole param, including bus_account and any
        // url_param, header_param and body entries, is posted as one JSON body.
        String result = HttpRequest.post(url.toString())
                .header("token", authObj.getString("token"))
                .body(param.toJSONString())
                .execute().body();
        // The reply is parsed without checking its code; it is returned as is unless an
        // extension's after replaces it.
        JSONObject resultObj = JSONObject.parseObject(result);
        if(StrUtil.isNotBlank(beanName)) {
            resultObj = extendExecuteService.getService(beanName).after(param, resultObj, custom);
        }
        return resultObj;
    }


    /**
     * 经连接器调用接口：param 带 srm_interface_code（及 url_param、header_param、body），调用同 callInterface
     */
    public JSONObject callInterfaceWithConnectorLoader(String elsAccount, String companyCode, JSONObject param, Object custom){
        // Only delegates to the core callInterface, so the param must already hold
        // srm_interface_code.
        return this.callInterface(elsAccount, companyCode, param, custom);
    }


    /**
     * 调用接口的前前后后（包含扩展实现调用)
     * @param elsAccount // 账号
     * @param companyCode // 接口来源公司
     * @param srmInterfaceCode // 内部接口调用编码
     * @param headParam // 请求头参数
     * @param urlParam // 请求url参数
     * @param bodyParam // 请求body参数
     */
    public JSONObject callInterface(String elsAccount, String companyCode, String srmInterfaceCode, JSONObject headParam, JSONObject urlParam, JSONObject bodyParam, Object custom){
        // Packs the separate parts under fixed keys of one param; a null part is stored as null
        // and, by fastjson's default, left out of the JSON sent.
        JSONObject param = new JSONObject();
        param.put("bus_account", elsAccount);
        param.put("srm_interface_code", srmInterfaceCode);
        param.put("url_param", urlParam);
        param.put("header_param", headParam);
        param.put("body", bodyParam);
        return this.callInterface(elsAccount, companyCode, param, custom);
    }


    /**
     * 调用接口的前前后后（包含扩展实现调用)
     * @param elsAccount // 账号
     * @param companyCode // 接口来源公司
     * @param srmInterfaceCode // 内部接口调用编码
     * @param headParam // 请求头参数
     * @param urlParam // 请求url参数
     * @param bodyParam // 请求body参数
     * @param businessMessage // 业务信息
     */
    public JSONObject callInterface(String elsAccount, String companyCode, String srmInterfaceCode, JSONObject headParam, JSONObject urlParam, JSONObject bodyParam, Object custom,String businessMessage){
        JSONObject param = new JSONObject();
        param.put("bus_account", elsAccount);
        param.put("srm_interface_code", srmInterfaceCode);
        param.put("url_param", urlParam);
        param.put("header_param", headParam);
        param.put("body", bodyParam);
        // Same as the overload above, plus business_message.
        param.put("business_message", businessMessage);
        return this.callInterface(elsAccount, companyCode, param, custom);
    }


    /**
     * 调用接口的前前后后（包含扩展实现调用)
     * @param elsAccount // 账号
     * @param companyCode // 接口来源公司
     * @param srmInterfaceCode // 内部接口调用编码
     */
    public JSONObject callInterface(String elsAccount, String companyCode, String srmInterfaceCode, Object custom){
        // Sends only the account and the interface code.
        JSONObject param = new JSONObject();
        param.put("bus_account", elsAccount);
        param.put("srm_interface_code", srmInterfaceCode);
        return this.callInterface(elsAccount, companyCode, param, custom);
    }


    /**
     * 调用多家公司接口
     * @param custom 接口自定义参数
     */
    public static void callInterface(String elsAccount, String srmInterfaceCode, Object custom){
        // Fans one code out to every company configured for it; if no company is configured,
        // nothing is called. Replies are discarded, and an exception for one company stops the
        // loop for the rest.
        List<CompanyInterfaceConfigItem> configItemList = instance.companyInterfaceConfigItemService.getConfig(elsAccount, srmInterfaceCode);
        if(CollectionUtils.isEmpty(configItemList)){
            return;
        }
        for (CompanyInterfaceConfigItem item : configItemList) {
            JSONObject param = new JSONObject();
            param.put("bus_account", elsAccount);
            param.put("srm_interface_code", item.getSrmInterfaceCode());
            JSONObject object = null;
            // A null custom gets a fresh object for each company, but a JSONObject custom is the
            // same object every time, so its company and custom_param keys are overwritten on each
            // pass.
            if (null == custom) {
                object = new JSONObject();
            } else if (custom instanceof JSONObject) {
                object = (JSONObject) custom;
            } else {
                // A String or any other custom is passed as is to every configured company.
                instance.callInterface(elsAccount, item.getCompanyCode(), param, custom);
                continue;
            }
            // Only a null or JSONObject custom reaches here, so object is set.
            object.put("company", item.getCompanyCode());
            object.put("custom_param", item.getCustomParam());
            instance.callInterface(elsAccount, item.getCompanyCode(), param, object);
        }
    }


    /**
     * 调用多家公司接口
     * @param custom 接口自定义参数
     */
    public void callInterface(String elsAccount, List<String> srmInterfaceCode, Object custom){
        // Items for all codes are collected first and then called in list order; custom is passed
        // on unchanged, without the company keys the static overload adds.
        List<CompanyInterfaceConfigItem> configItemList = new ArrayList<>();
        for (String code : srmInterfaceCode) {
            configItemList.addAll(companyInterfaceConfigItemService.getConfig(elsAccount, code));
        }
        if(CollectionUtils.isEmpty(configItemList)){
            return;
        }
        for (CompanyInterfaceConfigItem item : configItemList) {
            JSONObject param = new JSONObject();
            param.put("bus_account", elsAccount);
            param.put("srm_interface_code", item.getSrmInterfaceCode());
            this.callInterface(elsAccount, item.getCompanyCode(), param, custom);
        }
    }


    /**
     * 调用多家公司接口
     * @param codeAndCustomParamMap 内部接口编码和接口自定义参数映射(key/编码 value/自定义参数)
     */
    public void callInterface(String elsAccount, Map<String, String> codeAndCustomParamMap){
        // For each code, the map value becomes the custom passed to every company configured for
        // that code; codes with no company are skipped and replies are discarded.
        for (Map.Entry<String, String> entry : codeAndCustomParamMap.entrySet()) {
            String srmInterfaceCode = entry.getKey();
            String customParam = entry.getValue();
            List<CompanyInterfaceConfigItem> configItemList = companyInterfaceConfigItemService.getConfig(elsAccount, srmInterfaceCode);
            if(CollectionUtils.isEmpty(configItemList)){
                continue;
            }
            for (CompanyInterfaceConfigItem item : configItemList) {
                JSONObject param = new JSONObject();
                param.put("bus_account", elsAccount);
                param.put("srm_interface_code", item.getSrmInterfaceCode());
                this.callInterface(elsAccount, item.getCompanyCode(), param, customParam);
            }
        }

    }


}
