/*
 * Sends calls to an interface platform on behalf of the account configured as
 * els.config.purchaseAccount, and returns the platform's result string. call wraps the caller's
 * data in a JSON envelope and passes it to callInterface, which posts it to the platform's invoke
 * path using a token and base URL from getAuthObj. getAuthObj serves these from a Redis entry kept
 * per account, and refreshes it by fetching credentials over RPC and requesting a new token. call
 * returns only when the response has success true and a non-blank result; otherwise it throws with
 * the whole response as the message.
 */
package com.selbelor.modules.org.utils;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONArray;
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
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @Description: 接口工具类
 */
@Component("orgSrmInterfaceUtil")
public class SrmInterfaceUtil{

    /**
     * Logs each request envelope and response in call, and token failures in getAuthObj.
     */
    private static final Logger logger= LoggerFactory.getLogger(SrmInterfaceUtil.class);

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    /**
     * The account is appended to this prefix, so each account has its own cached token and base
     * URL.
     */
    private static String INTERFACE_PLATFORM_KEY="sys:thirdAuth:interfaceToken:";
    /**
     * Path appended to the base URL stored with the token.
     */
    private static String INTERFACE_PLATFORM_URL="/els/openApi/invoke";

    @Resource
    private ThreadPoolExecutor threadPoolExecutor;

    /**
     *  调用接口平台
     * @param interfaceCodeEnum 接口平台编码
     * @param body 报文内容（JSONObject/list）
     * @param headerParam 头文件参数 （JSONObject）
     * @param urlParam URL参数 （JSONObject）
     * @param type 操作类型 GET/POST
     * @return
     */
    public  String call(InterfaceCodeEnum interfaceCodeEnum,Object body,JSONObject headerParam,JSONObject urlParam,String type){
        // json参数，详细见接口文档
        JSONObject param = new JSONObject();
        // Every call uses the configured purchase account, both in the envelope and as the key for
        // the token lookup.
        param.put("bus_account",purchaseAccount);
        param.put("interface_code",interfaceCodeEnum.getValue());
        param.put("header_param",headerParam);
        // The match is exact and case-sensitive, so only "GET" sends urlParam; any other value,
        // including "get" or null, sends body instead.
        if(StringUtils.equals("GET",type)){
            param.put("url_param",urlParam);
        }else{
            param.put("body",body);
        }
        logger.info("接口【"+interfaceCodeEnum.getDesc()+"】请求入参："+JSONObject.toJSONString(param));
        // Whatever type is, callInterface sends the envelope as a POST; type only changed which
        // field the envelope carries.
        JSONObject result = callInterface(purchaseAccount, param,type);
        logger.info("接口【"+interfaceCodeEnum.getDesc()+"】返回接口："+JSONObject.toJSONString(result, SerializerFeature.WriteMapNullValue));
        // A missing success flag counts as failure and leads to the throw at the end.
        Boolean success = result.getBoolean("success");
        if(null!=success&&success){
            String interfaceResult=result.getString("result");
            // A successful response with a blank result is still treated as a failure.
            if(null!=interfaceResult&&!com.baomidou.mybatisplus.core.toolkit.StringUtils.isBlank(interfaceResult)){
                return interfaceResult;
            }else{
                throw new ELSBootException(JSONObject.toJSONString(result));
            }
        }
        throw new ELSBootException(JSONObject.toJSONString(result));
    }

    /**
     * Returns "" for a null date; otherwise formats it with the pattern from
     * DateUtils.getDatetimeFormat().
     */
    public static String getDate(Date date) {
        return null==date?"":DateUtils.date2Str(date, DateUtils.getDatetimeFormat().get());
    }

    private JSONObject callInterface(String elsAccount, JSONObject param,String type) {
        JSONObject authObj = getAuthObj(elsAccount);
        StringBuilder url = new StringBuilder(authObj.getString("appUrl"));
        url.append(INTERFACE_PLATFORM_URL);

        // The token goes in a "token" header and the envelope is the JSON body.
        String result = HttpRequest.post(url.toString())
                .header("token", authObj.getString("token"))

                .body(JSONArray.toJSONString(param))
                .execute()
                .body();
        JSONObject resultObj = JSONObject.parseObject(result);

        return resultObj;
    }

    private JSONObject getAuthObj(String elsAccount) {
        JSONObject authObj = (JSONObject) redisUtil.get(INTERFACE_PLATFORM_KEY + elsAccount);
        if (authObj != null) {
            return authObj;
        }
        try {
            // Looks up the platform credentials of type "0" for the account; with none configured,
            // the call fails before any HTTP request.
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
            // getIntValue gives 0 when "code" is missing, so that case fails the same way as any
            // code other than 200.
            int code = resultObj.getIntValue("code");
            if (code != 200) {
                throw new ELSBootException("获取接口平台token失败！");
            }
            authObj = new JSONObject();
            String token = resultObj.getJSONObject("result").getString("token");
            long expiresIn = resultObj.getJSONObject("result").getLongValue("expiresIn");
            authObj.put("token", token);
            authObj.put("appUrl", authDTO.getAppUrl());
            // The entry lives 200 units shorter than expiresIn (7200 gives 7000), so the cached
            // token lapses before the platform's copy does.
            redisUtil.set(INTERFACE_PLATFORM_KEY + elsAccount, authObj, expiresIn - 200);
            return authObj;
        } catch (Exception e) {
            logger.error("InterfaceUtil_getToken_failed:", e);
            // Rethrowing from catch (Exception) compiles without a throws clause only because the
            // try block can throw nothing but unchecked exceptions.
            throw e;
        }
    }
}
