/*
 * Looks up DingTalk user identifiers through the open API. searchUserIdByMobile sends a mobile
 * number to the getbymobile endpoint and returns the userid. searchUnionIdByUserId sends a userid
 * to the user/get endpoint and returns the unionid, so the first method's output can feed the
 * second. Each call builds its own client, passes the caller's accesToken to execute, parses the
 * raw body with fastjson, and reads the nested result object only when errmsg equals "ok". On any
 * other errmsg, or an ApiException, the method returns an empty string instead of throwing.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DingTalkUserInfoUtil {
    private static final Logger log = LoggerFactory.getLogger(DingTalkUserInfoUtil.class);
    //通过手机号码 查询用户信息
    public static String searchUserIdByMobile(String mobile, String accesToken){
        // Stays "" unless errmsg is "ok", so callers get the same empty value for an unknown
        // number as for a failed request.
        String userId = "";
        try {
            DingTalkClient client = new DefaultDingTalkClient("https://oapi.dingtalk.com/topapi/v2/user/getbymobile");
            OapiV2UserGetbymobileRequest req = new OapiV2UserGetbymobileRequest();
            req.setMobile(mobile);
            req.setSupportExclusiveAccountSearch(true);
            OapiV2UserGetbymobileResponse rsp = client.execute(req,accesToken);
            System.out.println(rsp.getBody());
            JSONObject bodyObject = JSONObject.parseObject(rsp.getBody());
            // Success is judged only by the errmsg text. The result field is read as a string and
            // parsed a second time to reach userid.
            if("ok".equals(bodyObject.getString("errmsg"))){
                String result = bodyObject.getString("result");
                JSONObject resultObject = JSONObject.parseObject(result);
                userId= resultObject.getString("userid");
            }else{
                System.out.println(bodyObject.getString("errmsg"));
            }

        } catch (ApiException e) {
           // Only the message is logged, and the method falls through to return the empty userId.
           log.error(e.getMessage());
        }
        return userId;
    }
    //通过用户 userid 查询用户信息
    public static String searchUnionIdByUserId(String UserId, String accesToken){
        String unionid = "";
        try {
            DingTalkClient client = new DefaultDingTalkClient("https://oapi.dingtalk.com/topapi/v2/user/get");
            OapiV2UserGetRequest req = new OapiV2UserGetRequest();
            req.setLanguage("zh_CN");
            req.setUserid(UserId);
            OapiV2UserGetResponse rsp = client.execute(req,accesToken);
            System.out.println(rsp.getBody());

            JSONObject bodyObject = JSONObject.parseObject(rsp.getBody());

            // Unlike the mobile lookup, a null parse result is guarded here and sent to the else
            // branch.
            if(bodyObject!=null && "ok".equals(bodyObject.getString("errmsg"))){
                String result = bodyObject.getString("result");
                JSONObject resultObject = JSONObject.parseObject(result);
                unionid= resultObject.getString("unionid");
            }else{
                // Parses the same body again only to print its errmsg.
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
