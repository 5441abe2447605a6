/*
 * Wraps two DingTalk open-API user lookups, phone number to userId and userId to unionId, each
 * called with a caller-supplied access token. Both parse the raw JSON body with fastjson and read
 * the field under "result" only when errmsg is "ok"; otherwise they print the message.
 * ApiException is logged rather than thrown, so callers test for a blank string.
 */
package com.selbelor.modules.dingtalk.utils;

import com.alibaba.fastjson.JSONObject;
import com.dingtalk.api.DefaultDingTalkClient;
import com.dingtalk.api.DingTalkClient;
import com.dingtalk.api.request.OapiV2UserGetRequest;
import com.dingtalk.api.request.OapiV2UserGetbymobileRequest;
import com.dingtalk.api.response.OapiV2UserGetResponse;
import com.dingtalk.api.response.OapiV2UserGetbymobileResponse;
import com.taobao.api.ApiException;

import lombok.extern.slf4j.Slf4j;

/**
 *  钉钉用户信息
 */
@Slf4j
public class DingTalkUserInfoUtil {
    /**
     * 通过用户手机号查询userId (钉钉用户唯一)
     * @param mobile 手机号
     * @return
     */
    public static String searchUserIdByMobile(String mobile,String accesToken){
        // The empty default is what comes back both for a non-ok reply and for an ApiException.
        String userId = "";
        try {
            DingTalkClient client = new DefaultDingTalkClient("https://oapi.dingtalk.com/topapi/v2/user/getbymobile");
            OapiV2UserGetbymobileRequest req = new OapiV2UserGetbymobileRequest();
            req.setMobile(mobile);
            req.setSupportExclusiveAccountSearch(true);
            OapiV2UserGetbymobileResponse rsp = client.execute(req, accesToken);
            System.out.println(rsp.getBody());
            JSONObject bodyObject = JSONObject.parseObject(rsp.getBody());
            // Success is judged by the errmsg text being exactly "ok", not by an error code.
            if("ok".equals(bodyObject.getString("errmsg"))){
                String result = bodyObject.getString("result");
                // The nested "result" object is read out as a string and parsed a second time to
                // reach userid.
                JSONObject resultObject = JSONObject.parseObject(result);
                userId = resultObject.getString("userid");
            }else{
                System.out.println(bodyObject.getString("errmsg"));
            }
        } catch (ApiException e) {
            log.error(e.getMessage());
        }
        return userId;
    }

    /**
     * 根据用户userId 获取用户详情中的unionid(视频会议调用需要用到)
     * @param UserId 钉钉用户唯一id
     * @return
     */
    public static String searchUnionIdByUserId(String UserId,String accesToken){
        String unionid = "";
        try {
            DingTalkClient client = new DefaultDingTalkClient("https://oapi.dingtalk.com/topapi/v2/user/get");
            OapiV2UserGetRequest req = new OapiV2UserGetRequest();
            req.setLanguage("zh_CN");
            req.setUserid(UserId);
            OapiV2UserGetResponse rsp = client.execute(req, accesToken);
            System.out.println(rsp.getBody());
            JSONObject bodyObject = JSONObject.parseObject(rsp.getBody());
            // This lookup also checks the parsed body for null before reading errmsg.
            if(bodyObject!=null && "ok".equals(bodyObject.getString("errmsg"))){
                String result = bodyObject.getString("result");
                JSONObject resultObject = JSONObject.parseObject(result);
                unionid = resultObject.getString("unionid");
            }else{
                // The same body is parsed again here only to print its errmsg.
                JSONObject rspObject = JSONObject.parseObject(rsp.getBody());
                String errmsg = rspObject.getString("errmsg");
                System.out.println(errmsg);
            }
        } catch (ApiException e) {
            log.error(e.getMessage());
        }

        return unionid;
    }
}
