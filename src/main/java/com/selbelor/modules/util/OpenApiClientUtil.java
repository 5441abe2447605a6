/*
 * Encrypts a JSON request with the instance's public key, signs the encrypted body with its
 * private key and the app id, and returns the signature, app id, timestamp and serialized
 * encrypted body together in one JSON object.
 */
package com.selbelor.modules.util;

import com.alibaba.fastjson.JSONObject;
import com.primexpy.openapi.pojo.OpenApiBody;
import com.primexpy.openapi.utils.OpenApiUtil;

public class OpenApiClientUtil {


    private String priKey;


    private String pubKey;


    /**
     * Static, so every instance signs and reports the same app id.
     */
    private static String APP = "YOUR_APP_ID";

    private JSONObject requestObj;


    public OpenApiClientUtil(String priKey, String pubKey){
        this.priKey = priKey;
        this.pubKey = pubKey;
    }

    /**
     * 返回客户端实例
     */
    public static OpenApiClientUtil getInstance(String priKey, String pubKey){
        return new OpenApiClientUtil(priKey, pubKey);
    }

    /**
     * 加密
     */
    public OpenApiBody encrypt(JSONObject requestObject) throws Exception {
        // The request is serialized to JSON text before encryption, so a null request throws here.
        return OpenApiUtil.encrypt(requestObject.toJSONString(), pubKey);
    }


    /**
     * 生成签名
     */
    public JSONObject sign(JSONObject requestObject) throws Exception{
        //加密消息体
        OpenApiBody openApiBody = this.encrypt(requestObject);
        //生成签名
        String sign = OpenApiUtil.sign(openApiBody, priKey, APP);
        //生成请求头信息
        JSONObject header = new JSONObject();
        header.put("sign", sign);
        header.put("app", APP);
        header.put("Content-Type", "application/json");
        // Milliseconds since the epoch, as a string.
        header.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // The encrypted body travels inside this object, serialized as JSON.
        header.put("reqBody", JSONObject.toJSONString(openApiBody));
        return header;
    }
}
