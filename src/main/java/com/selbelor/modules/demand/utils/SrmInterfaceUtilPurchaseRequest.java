/*
 * Sends requests to the interface platform and returns its payload. call() wraps an interface
 * code, header params, url params and an optional body in an envelope tagged with the configured
 * purchase account. callInterface posts that envelope to the platform's invoke endpoint, and
 * call() returns the "result" string only when "success" is true and that string is non-blank.
 * callInterface takes its base URL and token from getAuthObj, which caches them per account in
 * Redis. On a cache miss, getAuthObj loads the app key and secret through the account RPC service,
 * requests a platform token, and caches it slightly shorter than its reported lifetime. getDate is
 * a standalone formatter shared by callers.
 */
package com.selbelor.modules.demand.utils;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.account.api.dto.ThirdAuthDTO;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class SrmInterfaceUtilPurchaseRequest {

    private static final Logger logger = LoggerFactory.getLogger(SrmInterfaceUtilPurchaseRequest.class);


    @Resource
    private RedisUtil redisUtil;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    /**
     * redis存储的key以及地址
     */
    private static String INTERFACE_PLATFORM_KEY = "sys:thirdAuth:interfaceToken:";
    /**
     * Appended to the appUrl taken from the cached credentials.
     */
    private static String INTERFACE_PLATFORM_URL = "/els/openApi/invoke";

    /**
     * 接口公用方法，可根据入参直接调用接口平台
     *
     * @param interfaceCodeEnum
     * @param arg
     * @return
     */
    public String call(InterfaceCodeEnum interfaceCodeEnum, Object arg, JSONObject hearderObject, JSONObject urlObject, String type) {
        JSONObject param = new JSONObject();
        // Always the configured purchaseAccount. It serves both as the envelope's bus_account and
        // as the key for the credentials cache.
        String elsAccount = purchaseAccount;
        param.put("bus_account", elsAccount);
        param.put("interface_code", interfaceCodeEnum.getValue());
        param.put("header_param",hearderObject);
        // Both branches set url_param. Only the non-GET branch adds the body, so arg is ignored
        // for "GET".
        if (StringUtils.equals(type, "GET")) {
            param.put("url_param", urlObject);
        }else {
            param.put("url_param", urlObject);
            param.put("body", arg);
        }
        logger.info("接口【" + interfaceCodeEnum.getDesc() + "】请求入参：" + JSONObject.toJSONString(param));
        JSONObject result = callInterface(elsAccount, param);
        logger.info("接口【" + interfaceCodeEnum.getDesc() + "】返回接口：" + JSONObject.toJSONString(result, SerializerFeature.WriteMapNullValue));
        // A missing success flag counts as failure, and the whole response is serialized into the
        // exception message.
        Boolean success = result.getBoolean("success");
        if (null == success || !success){
            throw new ELSBootException(JSONObject.toJSONString(result));
        }
        String interfaceResult = result.getString("result");
        // A blank result, such as "" or "  ", also counts as failure even when success is true.
        if (null == interfaceResult || StringUtils.isBlank(interfaceResult)){
            throw new ELSBootException(JSONObject.toJSONString(result));
        }
        return interfaceResult;
    }

    public static String getDate(Date date) {
        // A null date gives an empty string instead of an exception.
        if (null == date) return "";
        return DateUtils.date2Str(date, DateUtils.getDatetimeFormat().get());
    }

    /**
     * 调用接口平台
     *
     * @param param
     * @return
     */
    private JSONObject callInterface(String elsAccount, JSONObject param) {
        JSONObject authObj = getAuthObj(elsAccount);
        StringBuilder url = new StringBuilder(authObj.getString("appUrl"));
        url.append(INTERFACE_PLATFORM_URL);
        // The platform token goes in the "token" header and the envelope JSON is the POST body.
        String result = HttpRequest.post(url.toString()).header("token", authObj.getString("token")).body(param.toJSONString()).execute().body();
        JSONObject resultObj = JSONObject.parseObject(result);
        return resultObj;
    }

    /**
     * 获取凭证信息
     *
     * @return
     */
    private JSONObject getAuthObj(String elsAccount) {
        // The cached value is read back as a JSONObject holding token and appUrl under prefix plus
        // account.
        JSONObject authObj = (JSONObject) redisUtil.get(INTERFACE_PLATFORM_KEY + elsAccount);
        if (authObj != null) {
            return authObj;
        } else {
            try {
                // Credentials are looked up by account with type "0". A null result aborts before
                // any HTTP call.
                ThirdAuthDTO authDTO = invokeAccountRpcService.getThirdAuthByType(elsAccount, "0");
                if (authDTO == null) {
                    throw new ELSBootException("未配置接口平台凭证信息，调用失败！");
                }
                StringBuilder url = new StringBuilder(authDTO.getAppUrl());
                // Key and secret are passed as query parameters on the token request.
                url.append("/els/openApi/getToken").append("?key=").append(authDTO.getAppKey()).append("&secret=").append(authDTO.getAppSecret());
                String result = HttpUtil.get(url.toString());
                JSONObject resultObj = JSONObject.parseObject(result);
                // getIntValue yields 0 when code is missing, so a reply without a code also fails
                // here.
                int code = resultObj.getIntValue("code");
                if (code != 200) {
                    throw new ELSBootException("获取接口平台token失败！");
                }
                authObj = new JSONObject();
                String token = resultObj.getJSONObject("result").getString("token");
                // The cache lifetime is expiresIn minus 200, so the entry expires before the token
                // does. For example, expiresIn 7200 is cached for 7000.
                long expiresIn = resultObj.getJSONObject("result").getLongValue("expiresIn");
                authObj.put("token", token);
                authObj.put("appUrl", authDTO.getAppUrl());
                redisUtil.set(INTERFACE_PLATFORM_KEY + elsAccount, authObj, expiresIn - 200);
                return authObj;
            } catch (Exception e) {
                logger.error("InterfaceUtil_getToken_failed:", e);
                throw e;
            }
        }
    }
}
