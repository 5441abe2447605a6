/*
 * Sends requests to the interface platform on behalf of the configured purchase account and caches
 * the platform token. call wraps the interface code and the URL, header and body parameters into
 * one envelope, and callInterface posts it to the platform's invoke path with a token header.
 * getAuthObj supplies the token and base URL, first from Redis and otherwise by loading the
 * account's credentials over RPC and requesting a new token. call then accepts the reply only when
 * success is true and result is not blank.
 */
package com.selbelor.modules.extend.api.utils;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.account.api.dto.ThirdAuthDTO;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 平台对接工具类
 */
@Component
public class SrmInterfaceUtil {

    private static final Logger logger = LoggerFactory.getLogger(SrmInterfaceUtil.class);
    @Resource
    private RedisUtil redisUtil;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * This account is used both as bus_account in every request and as the suffix of the Redis
     * cache key, so each account caches its own token.
     */
    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    private static String INTERFACE_PLATFORM_KEY = "sys:thirdAuth:interfaceToken:";
    private static String INTERFACE_PLATFORM_URL = "/els/openApi/invoke";

    /**
     * 调用接口
     *
     * @param interfaceCodeEnum 接口编码
     * @param paramObj          入参
     * @return
     */
    public String call(InterfaceCodeEnum interfaceCodeEnum, Object paramObj, JSONObject headerParam, JSONObject urlParam) {
        JSONObject param = new JSONObject();
        //采购账号
        String elsAccount = purchaseAccount;
        param.put("bus_account", elsAccount);
        //接口编码
        param.put("interface_code", interfaceCodeEnum.getValue());
        //url 地址参数
        param.put("url_param", urlParam);
        //header 参数
        param.put("header_param", headerParam);
        //Body参数
        param.put("body", paramObj);
        logger.info("接口【" + interfaceCodeEnum.getDesc() + "】请求入参：" + JSONObject.toJSONString(param));
        JSONObject result = callInterface(elsAccount, param);
        //返回结果
        logger.info("接口【" + interfaceCodeEnum.getDesc() + "】返回接口：" + JSONObject.toJSONString(result));
        // A missing success flag counts as failure. The whole reply JSON becomes the exception
        // message, which the SAP callers append to their own text.
        Boolean success = result.getBoolean("success");
        if (null == success || !success) {
            throw new ELSBootException(JSONObject.toJSONString(result));
        }
        String interfaceResult = result.getString("result");
        // A blank string such as only spaces is rejected as well as null, so callers never receive
        // an empty result.
        if (null == interfaceResult || StringUtils.isBlank(interfaceResult)) {
            throw new ELSBootException(JSONObject.toJSONString(result));
        }
        return interfaceResult;
    }

    /**
     * 格式化日期
     *
     * @param date
     * @return
     */
    public static String getDate(Date date) {
        // A null date gives an empty string rather than an exception. Other dates are formatted
        // with the datetime format held by DateUtils.
        return null == date ? "" : DateUtils.date2Str(date, (SimpleDateFormat) DateUtils.getDatetimeFormat().get());

    }

    /**
     * 调用接口服务
     *
     * @param elsAccount
     * @param param
     * @return
     */
    private JSONObject callInterface(String elsAccount, JSONObject param) {
        JSONObject authObj = getAuthObj(elsAccount);
        // The base URL comes from the same auth object as the token, so the platform address and
        // the token always come from one credential lookup.
        StringBuilder url = new StringBuilder(authObj.getString("appUrl"));
        url.append(INTERFACE_PLATFORM_URL);
        //调用接口配置
        String result = HttpRequest.post(url.toString())
                .header("token", authObj.getString("token"))
                .body(param.toJSONString())
                .execute()
                .body();
        JSONObject resultObj = JSONObject.parseObject(result);
        return resultObj;
    }

    /**
     * 获取授权对象（token地址）
     *
     * @param elsAccount
     * @return
     */
    private JSONObject getAuthObj(String elsAccount) {
        // A cache hit returns at once with no expiry check. The TTL set on the entry below is what
        // forces a refresh.
        JSONObject authObj = (JSONObject) redisUtil.get(INTERFACE_PLATFORM_KEY + elsAccount);
        if (authObj != null) {
            return authObj;
        }
        try {
            ThirdAuthDTO authDTO = invokeAccountRpcService.getThirdAuthByType(elsAccount, "0");
            if (authDTO == null) {
                throw new ELSBootException("未配置接口平台凭证信息，调用失败！");
            }
            StringBuilder url = new StringBuilder(authDTO.getAppUrl());
            url.append("/els/openApi/getToken")
                    .append("?key=").append(authDTO.getAppKey())
                    .append("&secret=").append(authDTO.getAppSecret());
            String result = HttpUtil.get(url.toString());
            JSONObject resultObj = JSONObject.parseObject(result);
            // getIntValue yields 0 when code is absent, so a reply without a code is also treated
            // as a failure.
            int code = resultObj.getIntValue("code");
            if (code != 200) {
                throw new ELSBootException("获取接口平台token失败！");
            }
            authObj = new JSONObject();
            String token = resultObj.getJSONObject("result").getString("token");
            //缓存时间比token过期时间少200
            long expiresIn = resultObj.getJSONObject("result").getLongValue("expiresIn");
            authObj.put("token", token);
            authObj.put("appUrl", authDTO.getAppUrl());
            //设置token与应用授权地址信息
            redisUtil.set(INTERFACE_PLATFORM_KEY + elsAccount, authObj, expiresIn - 200);
            return authObj;
        } catch (Exception e) {
            // Logs and then rethrows the same exception, so the caller sees the original cause,
            // including the ELSBootExceptions thrown above.
            logger.error("InterfaceUtil_getToken_failed:", e);
            throw e;
        }
    }
}
