/*
 * Static client for a token-protected HTTP JSON API. getToken gets an access token with a password
 * grant and refreshToken renews it with a refresh token; invokeAPI then sends a data payload with
 * that token in a bearer header. getMessages and removeMessages are thin wrappers over invokeAPI.
 * Each call posts through HttpXmlClient, parses the reply with fastjson, and uses the reply's
 * success flag to fill either the result fields or an error code and message. The class holds no
 * state, so callers keep the token and must fetch it before they invoke the API.
 */
package com.selbelor.modules.thirdParty.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.thirdParty.dto.DApiMessage;
import com.selbelor.modules.thirdParty.dto.EpecResult;
import com.selbelor.modules.thirdParty.dto.EpecToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpecApiUtil {


    /**
     * 获取token 值
     */
    public static EpecToken getToken(String url, String clientId, String clientSecret, String companyId, String userName, String password){
        // Form fields for an OAuth-style password grant, with the company id sent alongside the
        // user credentials.
        Map<String,String> params = new HashMap<String,String>();
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        params.put("grant_type", "password");
        params.put("companyid", companyId);
        params.put("username", userName);
        params.put("password", password);
        // The reply must be a JSON object with a boolean success field; the value is unboxed into
        // a primitive, so a reply without that field throws a NullPointerException instead of
        // returning a token.
        String result = HttpXmlClient.post(url, params);
        JSONObject jsonObject = JSONObject.parseObject(result);
        EpecToken epecToken = new EpecToken();
        boolean success = jsonObject.getBoolean("success");
        // On success every token field comes from the nested data object, e.g. expires_in 7200
        // becomes expiresIn 7200; on failure only success, code and msg are copied and the token
        // fields stay unset.
        if (success){
            epecToken.setSuccess(jsonObject.getBoolean("success"));
            epecToken.setAccessToken(jsonObject.getJSONObject("data").getString("access_token"));
            epecToken.setRefreshToekn(jsonObject.getJSONObject("data").getString("refresh_token"));
            epecToken.setExpiresIn(jsonObject.getJSONObject("data").getInteger("expires_in"));
            epecToken.setTokenType(jsonObject.getJSONObject("data").getString("token_type"));
        }else {
            epecToken.setSuccess(jsonObject.getBoolean("success"));
            epecToken.setCode(jsonObject.getString("code"));
            epecToken.setMessage(jsonObject.getString("msg"));
        }
        return epecToken;
    }

    /**
     * 刷新 token
     */
    public static EpecToken refreshToken(String url, String clientId, String clientSecret, String refreshToken){
        // Reply handling is the same as in getToken, but the grant type is refresh_token and only
        // the client credentials and the refresh token are sent.
        Map<String, String> formData = new HashMap<>();
        formData.put("client_id", clientId);
        formData.put("client_secret", clientSecret);
        formData.put("grant_type", "refresh_token");
        formData.put("refresh_token", refreshToken);
        String result = HttpXmlClient.post(url, formData);
        JSONObject jsonObject = JSONObject.parseObject(result);
        EpecToken epecToken = new EpecToken();
        boolean success = jsonObject.getBoolean("success");
        if (success){
            epecToken.setSuccess(jsonObject.getBoolean("success"));
            epecToken.setAccessToken(jsonObject.getJSONObject("data").getString("access_token"));
            epecToken.setRefreshToekn(jsonObject.getJSONObject("data").getString("refresh_token"));
            epecToken.setExpiresIn(jsonObject.getJSONObject("data").getInteger("expires_in"));
            epecToken.setTokenType(jsonObject.getJSONObject("data").getString("token_type"));
        }else {
            epecToken.setSuccess(jsonObject.getBoolean("success"));
            epecToken.setCode(jsonObject.getString("code"));
            epecToken.setMessage(jsonObject.getString("msg"));
        }
        return epecToken;
    }

    /**
     * 调用 api 返回数据
     */
    public static EpecResult invokeAPI(String url, String accessToken, String data){
        // The token goes in the Authorization header, e.g. an accessToken of abc123 becomes the
        // value bearer abc123, while the body carries only the single data field.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization",String.format("bearer %s", accessToken));
        Map<String,String> params = new HashMap<String,String>();
        params.put("data", data);
        String result = HttpXmlClient.post(url, params, headers);
        JSONObject jsonObject = JSONObject.parseObject(result);
        EpecResult epecResult = new EpecResult();
        boolean success = jsonObject.getBoolean("success");

        // The request id is read before the branch, so both success and failure results carry it.
        String requestId = jsonObject.getString("requestid");
        if (success){
            epecResult.setSuccess(jsonObject.getBoolean("success"));
            // The data value is kept as a raw JSON string; callers such as getMessages parse it
            // themselves.
            epecResult.setData(jsonObject.getString("data"));
            epecResult.setRequestId(requestId);
        }else {
            epecResult.setSuccess(jsonObject.getBoolean("success"));
            epecResult.setCode(jsonObject.getString("code"));
            epecResult.setMessage(jsonObject.getString("msg"));
            epecResult.setRequestId(requestId);
        }
        return epecResult;
    }

    /**
     * 获取消息
     */
    public static List<DApiMessage> getMessages(String url, String accessToken, String num){
        // The num value is sent unchanged as the data field.
        EpecResult result = invokeAPI(url, accessToken, num);
        // The list stays null when the call fails, so a failed call returns null, not an empty
        // list.
        List<DApiMessage> list = null;
        if (result.isSuccess()){
            list = JSONArray.parseArray(result.getData(), DApiMessage.class);
        }
        return list;
    }

    /**
     * 删除消息
     */
    public static EpecResult removeMessages(String url, String accessToken, List<Long> messageIds){
        // The ids are serialized as a JSON array, e.g. [101, 102] becomes the data string
        // [101,102]; the raw EpecResult is returned, so callers must check isSuccess themselves.
        EpecResult result = invokeAPI(url, accessToken, JSONArray.toJSONString(messageIds));
        return result;
    }

}
