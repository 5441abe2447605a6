/*
 * Obtains and caches a bearer token for an external platform reached through the shared
 * interface-calling utility, decrypts AES-encrypted response payloads, and builds header and
 * paging objects for later calls. getToken() checks Redis first; on a miss it calls the token
 * interface, decrypts the data field, extracts access_token with the static parser and caches the
 * prefixed result. builHeaderJsonObject wraps that value as an Authorization entry.
 */
package com.selbelor.modules.org.utils;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.symmetric.AES;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @Description: 接口工具类
 */
@Component
public class HuiHongInterfaceUtil{

    private static final Logger log= LoggerFactory.getLogger(HuiHongInterfaceUtil.class);

    /**
     * Redis key for the ready-to-use header value, which is cached already carrying the Bearer
     * prefix.
     */
    private static String HHXY_TOKEN="HuiHong_interfaceUtil_Token";

    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    @Resource
    private RedisUtil redisUtil;
    @Resource(name = "orgSrmInterfaceUtil")
    private SrmInterfaceUtil srmInterfaceUtil;


    /**
     *  解密（AES/CBC）
     * @param encryptHex
     * @return
     * @throws Exception
     */
    public static String doDecrypt(String encryptHex) throws Exception {
        // Key and IV are the platform-default bytes of fixed strings, so every call uses the same
        // cipher parameters and callers supply only ciphertext.
        AES aes = new AES("CBC", "PKCS7Padding", "YOUR_AES_KEY_16B".getBytes(), "YOUR_AES_IV_16BY".getBytes());
        // Hutool decodes the text into bytes before decrypting; a wrong key, corrupt input or bad
        // padding raises an exception to the caller.
        String decryptStr = aes.decryptStr(encryptHex, CharsetUtil.CHARSET_UTF_8);
        return decryptStr;
    }

    /**
     *  提取access_token并加上Bearer前缀
     * @param tokenParam
     * @return
     */
    public static String getToken(String tokenParam) {
        // Expects decrypted JSON text; a missing access_token yields the string 'Bearer null',
        // since the concatenation does not check for it.
        JSONObject resultObj = JSONObject.parseObject(tokenParam);
        String accessToken = resultObj.getString("access_token");
        return "Bearer "+ accessToken;
    }

    public  JSONObject getData(JSONObject resultObj){
        // Any failure, such as a missing data field or non-JSON plaintext, is rethrown as an
        // unchecked exception whose message carries only the cause's text.
        try{
            String data=resultObj.getString("data");
            String doDecryptData=doDecrypt(data);
            JSONObject returnObj= JSONObject.parseObject(doDecryptData);
            return returnObj;
        }catch (Exception e){
            throw new RuntimeException("解析参数异常:"+e);
        }
    }

    /**
     * 获取token
     *
     * @return
     */
    public String getToken() {
        Long start = System.currentTimeMillis();
        try {
            // A cache hit skips the remote call entirely and returns the prefixed value as stored.
            String token = (String) redisUtil.get(HHXY_TOKEN);
            if (StringUtils.isNotBlank(token)) {
                return token;
            }
            String result = srmInterfaceUtil.call(InterfaceCodeEnum.YQZY_GET_TOKEN, new JSONObject(), null, null, "POST");
            JSONObject resultObj= JSONObject.parseObject(result);
            String state=resultObj.getString("state");
            // State is compared as text, so a numeric 200 also matches once getString converts it.
            if(!StringUtils.equals(state,"200")) {
                throw new ELSBootException("获取星河电商自研平台Token失败:返回" + result);
            }
            String data=resultObj.getString("data");
            String doDecryptData=doDecrypt(data);
            String accessToken = getToken(doDecryptData);
            // 一小时
            redisUtil.set(HHXY_TOKEN, accessToken, 3600);
            return accessToken;
        } catch (Exception e) {
            log.error("接口平台调用失败 接口编码【" + InterfaceCodeEnum.YQZY_GET_TOKEN.getValue() + InterfaceCodeEnum.YQZY_GET_TOKEN.getDesc() +
                    "】，耗时：" + (System.currentTimeMillis() - start)+"ms");
            throw new ELSBootException("调用获取星河电商自研平台Token接口失败:"+e.getMessage());
        }
    }

    /**
     * 创建包含token的请求头JSONObject
     *
     * @return
     */
    public  JSONObject builHeaderJsonObject() {
        JSONObject object = new JSONObject();
        // Every header build goes through getToken, so it can trigger a remote fetch when the
        // cache is empty.
        object.put("Authorization", getToken());
        return object;
    }

    /**
     * 创建包含分页参数的JSONObject
     * @param pageIndex
     * @param rowsPerPage
     * @return
     */
    public  JSONObject builUrlJsonObject(int pageIndex ,int rowsPerPage) {
        JSONObject object = new JSONObject();
        // page
        object.put("current", String.valueOf(pageIndex));
        // size
        object.put("pageSize", String.valueOf(rowsPerPage));
        return object;
    }

    /**
     * 创建包含分页参数和更新时间范围的JSONObject
     * @param pageIndex
     * @param rowsPerPage
     * @param type month从当前时间往前推一个月,其他往前推7天
     * @return
     */
    public  JSONObject builUrlJsonObject(int pageIndex ,int rowsPerPage,String type) {
        try{
            SimpleDateFormat  formatter1 = new SimpleDateFormat("yyyy-MM-dd");
            JSONObject object = new JSONObject();
            // page
            object.put("current", String.valueOf(pageIndex));
            // size
            object.put("pageSize", String.valueOf(rowsPerPage));
            Date currentTime = new Date();
            Date currentStartTime=null;
            // A null type makes the switch throw NullPointerException, which the catch turns into
            // a RuntimeException; 'day' and any unknown value both go back seven days.
            switch(type) {
                case "month":
                    currentStartTime=DateUtils.addMonths(currentTime,-1);
                    break;
                case "day":
                    currentStartTime=DateUtils.addDays(currentTime,-7);
                    break;
                default:
                    currentStartTime=DateUtils.addDays(currentTime,-7);
                    break;
            }
            if(null!=currentStartTime){
                // The window spans whole days: going back seven days covers eight calendar dates,
                // from 00:00:00 on the first to 23:59:59 today.
                object.put("updateTimeBefore", formatter1.format(currentTime)+" 23:59:59");
                object.put("updateTimeAfter", formatter1.format(currentStartTime)+" 00:00:00");
            }
            return object;
        }catch (Exception e){
            throw new RuntimeException("创建包含日期的JSONObject错误："+e);
        }
    }


    public static void main(String[] args) throws Exception {
        // Decrypts a fixed sample ciphertext and prints both the extracted bearer value and the
        // full plaintext.
        String dataString=doDecrypt("9010d2d70b9563075fe377eba6a64b145ed69921b6c3c9b1875c291ea0528264ab90090369f8cf351153ca7ea18f39dce5ddd8e751ae6a090cc4c39b6e96ae62852980779270001a414425a23d4ef77d");
        System.out.println("提取token："+getToken(dataString));
        System.out.println("解码后："+dataString);
    }
}
