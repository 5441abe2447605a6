/*
 * Builds the pieces of requests sent through the interface platform: an access token cached in
 * Redis, common body fields, a signed header, an account block and a body with a date range.
 * getU8Token first reads the token stored under one shared Redis key. On a miss it calls
 * SrmInterfaceUtilPurchaseRequest.call with the U8_GETTOKEN code and type "GET", accepts the reply
 * only when errcode is "0", and caches token.id. Every builder that puts a "token" field calls
 * getU8Token, so building a body can trigger a remote call. The header builder signs its first
 * four entries, in insertion order, with HMAC-SHA256 before it adds the credentials.
 */
package com.selbelor.modules.demand.utils;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.system.util.LocalDateTimeUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @description: utility(工具类)
 */
@Component
public class U8UtilityPurchaseRequest {

    private final static Logger log = LoggerFactory.getLogger(U8UtilityPurchaseRequest.class);

    /**
     * Single Redis key for every caller, so all requests share one cached token whatever the
     * account.
     */
    private static String U8_TOKEN = "U8Utility_U8_Token";

    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    @Value("${U8.fromAccount}")
    private String fromAccount;

    @Value("${U8.appKey}")
    private String appKey;

    @Value("${U8.appSecret}")
    private String appSecret;

    @Value("${U8.u8appId}")
    private String u8appId;

    @Value("${U8.u8SecretKey}")
    private String u8SecretKey;

    @Value("${U8.u8Account}")
    private String u8Account;

    @Value("${U8.u8AccountPwd}")
    private String u8AccountPwd;

    @Value("${U8.u8Company}")
    private String accId;

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private SrmInterfaceUtilPurchaseRequest srmInterfaceUtilPurchaseRequest;


    /**
     * 获取token
     */
    public String getU8Token() {
        // Used only to report the elapsed milliseconds when the call fails.
        Long start = System.currentTimeMillis();
        try {
            //先缓存中取
            String token = (String) redisUtil.get(U8_TOKEN);
            // A blank cached value counts as a miss, so an empty string under the key leads to a
            // fresh fetch.
            if (StringUtils.isNotBlank(token)) {
                return token;
            } else {
                JSONObject jsonObject = new JSONObject();
                // No header or url parameters are passed, and with type "GET" call() leaves out
                // the body, so the empty jsonObject is never sent.
                String result = srmInterfaceUtilPurchaseRequest.call(InterfaceCodeEnum.U8_GETTOKEN, jsonObject, null, null, "GET");
                JSONObject resultObj = JSONObject.parseObject(result);
                String errcode = resultObj.getString("errcode");
                // Any errcode other than the string "0", including a missing one, counts as
                // failure. The exception thrown here is caught below and wrapped again.
                if (!StringUtils.equals(errcode, "0")) {
                    throw new ELSBootException("获取U8Token失败:U8返回" + result);
                }
                JSONObject jsonObject1 = resultObj.getJSONObject("token");
                String accessToken = jsonObject1.getString("id");
                //放入缓存，有效期3600秒
                redisUtil.set(U8_TOKEN, accessToken, 3600);
                return accessToken;
            }
        }catch (Exception e){
            log.error("接口平台调用失败 接口编码【"+ InterfaceCodeEnum.U8_GETTOKEN.getValue() + InterfaceCodeEnum.U8_GETTOKEN.getDesc()+"】，耗时："+(System.currentTimeMillis()-start)+"ms");
            throw new ELSBootException("调用获取U8Token接口失败:"+e.getMessage());
        }
    }

    /**
     * 通用配置
     */
    public JSONObject builObject(int pageIndex, int rowsPerPage) {
        JSONObject object = new JSONObject();
        object.put("from_account", fromAccount);
        // to_account is filled with the same fromAccount value as from_account.
        object.put("to_account", fromAccount);
        object.put("app_key", appKey);
        object.put("token", getU8Token());
        object.put("page_index", String.valueOf(pageIndex));
        object.put("rows_per_page", String.valueOf(rowsPerPage));
        return object;
    }

    /**
     * 通用配置
     */
    public JSONObject builObject() {
        JSONObject object = new JSONObject();
        object.put("from_account", fromAccount);
        object.put("to_account", fromAccount);
        object.put("app_key", appKey);
        object.put("token", getU8Token());
        return object;
    }

    /**
     * 通用header配置
     */
    public JSONObject buildHearderObject(String url, String headId) {
        // LinkedHashMap keeps insertion order, which sets the order of the signing text.
        // Reordering these puts changes the signature.
        Map<String, String> headers = new LinkedHashMap<String, String>(5);
        headers.put("time", LocalDateTimeUtil.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        headers.put("random", headId);
        headers.put("url", url);
        headers.put("appId", u8appId);
        //签名的明文进行拼接
        StringBuffer signPlain = new StringBuffer();
        // Each entry is appended as "&key=value". After the leading & is dropped, the text reads
        // "time=…&random=…&url=…&appId=…" and is then upper-cased whole, values included.
        headers.forEach((key,value)->{
            signPlain.append(String.format("&%s=%s",key,value));
        });

        //用u8SecretKey以hmacSHA256生成签名sign，裁剪首字符的&后转大写
        String sign = EncryptionPurchaseRequestUtil.hmacSHA256(u8SecretKey, signPlain.substring(1).toUpperCase());

        // sign and the fields after it are added once signing is done, so they are not part of the
        // signed text.
        headers.put("sign", sign);
        headers.put("username", u8Account);
        try {
            // The password is DES-encrypted with the same secret key that signs the header.
            // Checked exceptions are rethrown as ELSBootException.
            headers.put("password", EncryptionPurchaseRequestUtil.encryptOfDES(u8AccountPwd, u8SecretKey));
        } catch (Exception e) {
            throw new ELSBootException("加密异常:"+ e.getMessage(), e);
        }
        headers.put("accId", accId);
        // A round trip through Gson JSON text turns the map into a fastjson JSONObject with the
        // same keys. Pretty printing only affects the intermediate text.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.fromJson(gson.toJson(headers), JSONObject.class);

    }

    /**
     * Builds the same username, encrypted password and accId block that ends the header, without
     * time, random, url or sign. An encryption failure surfaces as a plain RuntimeException.
     */
    public JSONObject buildU8AccountObject() {
        Map<String, String> u8AccountMap = new LinkedHashMap<>(5);
        u8AccountMap.put("username", u8Account);
        try {
            u8AccountMap.put("password", EncryptionPurchaseRequestUtil.encryptOfDES(u8AccountPwd, u8SecretKey));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        u8AccountMap.put("accId", accId);
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.fromJson(gson.toJson(u8AccountMap), JSONObject.class);
    }

    /**
     * Adds the common fields plus a date window. With "month" the window starts one calendar month
     * back and with "day" two days back. It starts at 00:00:00 and ends today at 23:59:59. For
     * example, "day" on the 10th gives a begin of the 8th 00:00:00 and an end of the 10th
     * 23:59:59.
     */
    public JSONObject builUrlJsonObject(String type) {
        try {
            // A new SimpleDateFormat is created per call because that class is not thread-safe.
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
            JSONObject object = new JSONObject();
            object.put("from_account", fromAccount);
            object.put("to_account", fromAccount);
            object.put("app_key", appKey);
            object.put("token", getU8Token());
            Date currentTime = new Date();
            Date currentStartTime = null;
            // 按类型计算开始时间
            switch (type) {
                case "month":
                    currentStartTime = DateUtils.addMonths(currentTime, -1);
                    break;
                case "day":
                    currentStartTime = DateUtils.addDays(currentTime, -2);
                    break;
                default:
                    break;
            }
            String startDateString = formatter1.format(currentStartTime) + " 00:00:00";
            String EndDateString = formatter1.format(currentTime) + " 23:59:59";
            object.put("date_begin", startDateString);
            object.put("date_end", EndDateString);
            return object;
        } catch (Exception e) {
            throw new RuntimeException("创建包含日期的JSONObject错误：" + e);
        }
    }
}
