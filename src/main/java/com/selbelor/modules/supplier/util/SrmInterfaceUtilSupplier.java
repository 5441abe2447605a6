/*
 * Sends calls for the configured purchase account through an interface platform's open API and
 * returns the platform's result string. call builds a request of account, interface code, header
 * parameters, URL parameters and, unless type is GET, a body. callInterface posts that request to
 * the platform with a token header. getAuthObj supplies the platform URL and token: it reads them
 * from Redis per account, or else fetches credentials over RPC and exchanges them for a token.
 */
package com.selbelor.modules.supplier.util;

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

import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 供应商端接口调用工具类
 */
@Component
public class SrmInterfaceUtilSupplier {

    private static final Logger logger = LoggerFactory.getLogger(SrmInterfaceUtilSupplier.class);

    @Resource
    private RedisUtil redisUtil;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    /**
     * The account is appended to this prefix, so each account caches its own token and platform
     * URL.
     */
    private static String INTERFACE_PLATFORM_KEY = "sys:thirdAuth:interfaceToken:";
    private static String INTERFACE_PLATFORM_URL = "/els/openApi/invoke";

    /**
     * Only an exact, case-sensitive "GET" leaves obj out; any other type, null included, sends obj
     * as the body.
     */
    public String call(InterfaceCodeEnum interfaceCodeEnum, Object obj, JSONObject headerParam, JSONObject urlParam, String type) {

        JSONObject param = new JSONObject();
        String elsAccount = this.purchaseAccount;
        param.put("bus_account", elsAccount);
        param.put("interface_code", interfaceCodeEnum.getValue());
        param.put("header_param", headerParam);
        if (StringUtils.equals(type, "GET")) {
            param.put("url_param", urlParam);
        } else {
            param.put("url_param", urlParam);
            param.put("body", obj);
        }

        logger.info("接口【" + interfaceCodeEnum.getDesc() + "】请求入参：" + JSONObject.toJSONString(param));
        JSONObject result = callInterface(elsAccount, param);
        logger.info("接口【" + interfaceCodeEnum.getDesc() + "】返回接口：" + JSONObject.toJSONString(result, SerializerFeature.WriteMapNullValue));
        Boolean success = result.getBoolean("success");
        // A missing success flag counts as failure, and so does a success whose result is null or
        // blank; both throw with the whole response JSON.
        if (null != success && success) {
            String interfaceResult = result.getString("result");
            if (null != interfaceResult && !StringUtils.isBlank(interfaceResult)) {
                return interfaceResult;
            } else {
                throw new ELSBootException(JSONObject.toJSONString(result));
            }
        } else {
            throw new ELSBootException(JSONObject.toJSONString(result));
        }
    }

    /**
     * Null yields an empty string; any other date is formatted with the DateUtils datetime
     * pattern.
     */
    public static String getDate(Date date) {
        return null == date ? "" : DateUtils.date2Str(date, DateUtils.getDatetimeFormat().get());
    }

    private JSONObject callInterface(String elsAccount, JSONObject param) {
        JSONObject authObj = this.getAuthObj(elsAccount);
        StringBuilder url = new StringBuilder(authObj.getString("appUrl"));
        url.append(INTERFACE_PLATFORM_URL);
        // The request is POSTed whatever type call received, with the token in a "token" header.
        String result = HttpRequest.post(url.toString()).header("token", authObj.getString("token"))
                .body(param.toJSONString()).execute().body();
        JSONObject resultObj = JSONObject.parseObject(result);
        return resultObj;
    }

    private JSONObject getAuthObj(String elsAccount) {
        JSONObject authObj = (JSONObject) redisUtil.get(INTERFACE_PLATFORM_KEY + elsAccount);
        if (authObj != null) {
            return authObj;
        }
        try {
            // Null means no credential of type "0" is stored for this account.
            ThirdAuthDTO authDTO = invokeAccountRpcService.getThirdAuthByType(elsAccount, "0");
            if (authDTO == null) {
                throw new ELSBootException("未配置接口平台凭证信息，调用失败！");
            }
            StringBuilder url = new StringBuilder(authDTO.getAppUrl());
            // Key and secret are sent as query parameters of a GET to the token endpoint on the
            // same base URL.
            url.append("/els/openApi/getToken").append("?key=").append(authDTO.getAppKey()).append("&secret=").append(authDTO.getAppSecret());
            String result = HttpUtil.get(url.toString());
            JSONObject resultObj = JSONObject.parseObject(result);
            // 返回的code是int类型
            int code = resultObj.getIntValue("code");
            if (code != 200) {
                throw new ELSBootException("获取接口平台token失败！");
            }
            authObj = new JSONObject();
            String token = resultObj.getJSONObject("result").getString("token");
            long expiresIn = resultObj.getJSONObject("result").getLongValue("expiresIn");
            authObj.put("token", token);
            authObj.put("appUrl", authDTO.getAppUrl());
            // 提前200s缓存过期
            redisUtil.set(INTERFACE_PLATFORM_KEY + elsAccount, authObj, expiresIn - 200);
            return authObj;
        } catch (Exception e) {
            // Logs and then rethrows the same exception, so RPC, HTTP and parse failures still
            // reach the caller of call.
            logger.error("InterfaceUtil_getToken_failed:", e);
            throw e;
        }
    }
}
