/*
 * Wraps calls to the WeCom service-provider server API behind a Redis cache. Each fetch first
 * reads a key under srm:base:third:wechat_enterprise_third:. On a miss it POSTs JSON with HttpUtil
 * and parses the reply with fastjson2. It then passes the reply through errorCheck, which throws
 * ELSBootException on a failing errcode, and caches the value. A provider token backs the
 * authorization link and corpid conversion. A suite token, which needs a suite ticket stored
 * earlier by setSuiteTicket, backs permanent codes, auth info and session info. Callback handlers
 * take a map of event fields and then refresh, delete or only log cached entries.
 */
package com.selbelor.modules.justauth.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.justauth.constant.ThirdAuthConstant;

import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Holds no state besides the injected cache, so every token, code and converted id it produces
 * lives in Redis under the shared prefix, followed by a kind and an id.
 */
@Slf4j
@Component
public class WechatEnterpriseApiUtil {
    /**
     * Store for every cached value here: tokens and links are written with the expires_in the API
     * returned, while permanent codes, tickets and converted ids are written without an expiry
     * argument.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 获取授权链接-带参
     * @param corpId
     * @param providerSecret
     * @param templateIdList 授权页模板id，为空时使用企业微信-服务端API-应用服务/企业服务商-授权模板管理中的默认模板
     * @return
     */
    public String getCustomizedAuthUrl(String corpId, String providerSecret, String state, List<String> templateIdList) {
        // One cached authorization link is kept per corpId, state and template-list combination. A
        // different template list therefore never reuses another list's link.
        String key = "srm:base:third:wechat_enterprise_third:customized_auth_url:" + corpId + ":" + state + ":" + templateIdList;
        // Appends the joined ids after the list's own text form. For example, corpId c1, state s
        // and list [a, b] give ...:c1:s:[a, b]a_b, and a null list leaves the key ending in :null.
        if(CollUtil.isNotEmpty(templateIdList)) {
            key +=  String.join("_", templateIdList);
        }
        // A cache hit returns the link built earlier for the same state.
        String qrcodeUrl = (String)redisUtil.get(key);
        // Both null and an empty string count as a miss, so the API is asked again.
        if(CharSequenceUtil.isNotEmpty(qrcodeUrl)) {
            return qrcodeUrl;
        }
        JSONObject param = new JSONObject();
        param.put("state", state);
        // Leaving templateid_list out lets the API pick its default template.
        if(CollUtil.isNotEmpty(templateIdList)) {
            param.put("templateid_list", templateIdList);
        }
        // The provider token is part of the URL, so it is resolved, from cache or the API, before
        // this request is sent.
        String post = HttpUtil.post("https://qyapi.weixin.qq.com/cgi-bin/service/get_customized_auth_url?provider_access_token="
                + getProviderToken(corpId, providerSecret), param);
        JSONObject jsonObject = JSON.parseObject(post);
        // Throws on a failing errcode before any field is read or cached.
        errorCheck(jsonObject, "getCustomizedAuthUrl");
        qrcodeUrl = jsonObject.getString("qrcode_url");
        // The cache lifetime comes from the reply's expires_in, so once it lapses the next call
        // requests a fresh link.
        redisUtil.set(key, qrcodeUrl, jsonObject.getInteger("expires_in").intValue());
        log.info( ":::获取到企业微信商户带参授权链接:{}", qrcodeUrl);
        return qrcodeUrl;
    }


    /***
     * 获取服务商token
     * @param corpId
     * @param providerSecret
     * @return
     */
    public String getProviderToken(String corpId, String providerSecret) {
        // One provider token is kept per corpId, so callers passing different secrets for the same
        // corpId share it.
        String key = "srm:base:third:wechat_enterprise_third:provider_token:" + corpId;
        String token = (String)redisUtil.get(key);
        if(CharSequenceUtil.isNotEmpty(token)) {
            return token;
        }
        JSONObject param = new JSONObject();
        param.put("corpid", corpId);
        param.put("provider_secret", providerSecret);
        String post = HttpUtil.post("https://qyapi.weixin.qq.com/cgi-bin/service/get_provider_token", param);
        JSONObject jsonObject = JSON.parseObject(post);
        errorCheck(jsonObject, "getProviderToken");
        token = jsonObject.getString("provider_access_token");
        redisUtil.set(key, token, jsonObject.getInteger("expires_in").intValue());
        log.info( ":::获取到企业微信商户token");
        return token;
    }

    /**
     * @description 获取企业的永久授权码
     */
    public String getPermanentCode(String tempAuthCode, String authCorpId, String suiteId, String suiteSecret, JSONObject permanentData) {
        // At least one id is required: with authCorpId a cached code can be returned, and with
        // tempAuthCode a new one can be requested.
        if(CharSequenceUtil.isEmpty(authCorpId) && CharSequenceUtil.isEmpty(tempAuthCode)) {
            throw new ELSBootException("tempAuthCode and authCorpId is empty.");
        }
        String permanentCode = "";
        // The cache is read only when authCorpId is given; the callbacks pass null here to force a
        // fresh exchange of the temporary code.
        if(CharSequenceUtil.isNotEmpty(authCorpId)) {
            String key = "srm:base:third:wechat_enterprise_third:permanent_code:" + authCorpId;
            permanentCode = (String)redisUtil.get(key);
            if(CharSequenceUtil.isNotEmpty(permanentCode)) {
                return permanentCode;
            }
        }
        JSONObject param = new JSONObject();
        param.put("auth_code", tempAuthCode);
        // Exchanging the code needs a suite token, so this fails with ELSBootException before any
        // request when no token is cached and no ticket has been pushed.
        String post = HttpUtil.post("https://qyapi.weixin.qq.com/cgi-bin/service/get_permanent_code?suite_access_token="
                + getSuiteToken(suiteId, suiteSecret), param);
        JSONObject jsonObject = JSON.parseObject(post);
        errorCheck(jsonObject, "getPermanentCode");
        permanentCode = jsonObject.getString("permanent_code");
        JSONObject authCorpInfo = jsonObject.getJSONObject("auth_corp_info");
        // The caller's object receives the whole reply under authCorpInfo, not only its
        // auth_corp_info part; resetPermanentCode and createAuth read it back from there.
        if(permanentData != null) {
            permanentData.put("authCorpInfo", jsonObject);
        }
        String authCorpid = authCorpInfo.getString("corpid");
        String authcorpName = authCorpInfo.getString("corp_name");
        // 未传入企业id时，以接口返回的企业id作为缓存键
        String cacheCorpId = CharSequenceUtil.isNotEmpty(authCorpId) ? authCorpId : authCorpid;
        // Written without the expiry argument used for tokens; changeAuth and cancelAuth delete
        // this key, and later exchanges overwrite it.
        redisUtil.set("srm:base:third:wechat_enterprise_third:permanent_code:" + cacheCorpId, permanentCode);
        log.info(":::获取到suiteId:{},企业corpId(密文):{},企业name:{},永久授权码已获取", suiteId, authCorpid, authcorpName);
        return permanentCode;
    }

    /**
     * @description 获取当前第三方应用凭证
     */
    public String getSuiteToken(String suiteId, String clientSecret) {
        String key = "srm:base:third:wechat_enterprise_third:suite_token:" + suiteId;
        String token = (String)redisUtil.get(key);
        // Uses isNotBlank, so unlike the other lookups a cached value of only whitespace also
        // counts as a miss.
        if(CharSequenceUtil.isNotBlank(token)) {
            log.info(":::WechatEnterpriseApiUtil getSuiteToken:【cached】");
            return token;
        }
        JSONObject param = new JSONObject();
        param.put("suite_id", suiteId);
        param.put("suite_secret", clientSecret);
        // The ticket is written only by setSuiteTicket; until one has arrived, every cache miss
        // here ends in the exception below.
        String suiteTicket = (String) redisUtil.get("srm:base:third:wechat_enterprise_third:suite_ticket:" + suiteId);
        if (CharSequenceUtil.isEmpty(suiteTicket)) {
            log.error( ":::企业微信Suite Ticket不存在或未收到推送...");
            throw new ELSBootException("Suite Ticket is empty.");
        }
        param.put("suite_ticket", suiteTicket);
        String post = HttpUtil.post("https://qyapi.weixin.qq.com/cgi-bin/service/get_suite_token", param);
        JSONObject jsonObject = JSON.parseObject(post);
        errorCheck(jsonObject, "getSuiteToken");
        token = jsonObject.getString("suite_access_token");
        redisUtil.set(key, token, jsonObject.getInteger("expires_in").intValue());
        log.info( ":::获取到企业微信suiteToken");
        return token;
    }

    /**
     * 获取授权企业的详细信息（包括权限）
     */
    public JSONObject getAuthInfo(String authCorpId, String tempAuthCode, String suiteId, String suiteSecret) {
        // Unlike the three-argument overload, this one can fall back to exchanging tempAuthCode
        // when no permanent code is cached.
        JSONObject param = new JSONObject();
        param.put("auth_corpid", authCorpId);
        // This may itself call the API and cache a new code before the auth-info request goes out.
        String permanentCode = getPermanentCode(tempAuthCode, authCorpId, suiteId, suiteSecret, null);
        param.put("permanent_code", permanentCode);
        String post = HttpUtil.post("https://qyapi.weixin.qq.com/cgi-bin/service/get_auth_info?suite_access_token="
                + getSuiteToken(suiteId, suiteSecret), param);
        JSONObject jsonObject = JSON.parseObject(post);
        errorCheck(jsonObject, "getAuthInfo");
        log.info(":::成功获取到企业{}授权信息:{}", authCorpId, jsonObject.toJSONString());
        return jsonObject;
    }

    /**
     * 获取授权企业的详细信息（包括权限）
     */
    public JSONObject getAuthInfo(String authCorpId, String suiteId, String suiteSecret) {
        JSONObject param = new JSONObject();
        param.put("auth_corpid", authCorpId);
        String key = "srm:base:third:wechat_enterprise_third:permanent_code:" + authCorpId;
        String permanentCode = (String)redisUtil.get(key);
        // Only an absent key fails here, so the code must already have been cached by an earlier
        // exchange such as createAuth or changeAuth.
        if(null == permanentCode) {
            log.error(":::微信企业应用代开发未获取到永久授权码");
            throw new ELSBootException(I18nUtil.translate("微信企业应用代开发未获取到永久授权码"));
        }
        param.put("permanent_code", permanentCode);
        String post = HttpUtil.post("https://qyapi.weixin.qq.com/cgi-bin/service/get_auth_info?suite_access_token="
                + getSuiteToken(suiteId, suiteSecret), param);
        JSONObject jsonObject = JSON.parseObject(post);
        errorCheck(jsonObject, "getAuthInfo");
        log.info(":::成功获取到企业{}授权信息:{}", authCorpId, jsonObject.toJSONString());
        return jsonObject;
    }

    /**
     * @description 通过API配置应用可用范围
     */
    public void setSessionInfo(Integer authType, List<String> appIds, String preAuthCode, String suiteId, String suiteSecret, String authCorpId) {
        // Returns nothing: success is shown only by errorCheck not throwing.
        JSONObject param = new JSONObject();
        param.put("pre_auth_code", preAuthCode);
        JSONObject sessionInfo = new JSONObject();
        sessionInfo.put("auth_type", authType);
        sessionInfo.put("appid", appIds);
        param.put("session_info", sessionInfo);
        String post = HttpUtil.post("https://qyapi.weixin.qq.com/cgi-bin/service/set_session_info?suite_access_token="
                + getSuiteToken(suiteId, suiteSecret), param);
        JSONObject jsonObject = JSON.parseObject(post);
        errorCheck(jsonObject, "setSessionInfo");
        log.info(":::成功授权auth_type:{},appid:{}", authType, appIds);
    }

    /**
     * 自建应用代开发企业授权(覆盖掉旧永久授权码，直接获取永久授权码,立即撤回老授权码)
     * @param suiteSecret
     * @param dataMap
     * @return
     */
    public JSONObject resetPermanentCode(String suiteSecret, Map<String, String> dataMap) {
        log.info(":::resetPermanentCode重设永久授权码...");
        String suiteId = dataMap.get("SuiteId");
        String authCode = dataMap.get("AuthCode");
        JSONObject permanentData = new JSONObject();
        // A null authCorpId skips the cache lookup. A new permanent code is therefore always
        // requested and then cached under the corpid from the reply, replacing any older one.
        getPermanentCode(authCode, null, suiteId, suiteSecret, permanentData);
        // Holds the full get_permanent_code reply placed there by getPermanentCode.
        JSONObject authCorpInfo = permanentData.getJSONObject("authCorpInfo");
        log.info("自建应用代开发企业授权信息:{}", authCorpInfo.toJSONString());
        return authCorpInfo;
    }

    /**
     * 授权成功通知，获取企业永久授权码及授权信息
     * @param suiteSecret
     * @param dataMap
     * @return
     */
    public JSONObject createAuth(String suiteSecret, Map<String, String> dataMap) {
        log.info(":::#createAuth授权成功通知...");
        String suiteId = dataMap.get("SuiteId");
        String authCode = dataMap.get("AuthCode");
        JSONObject permanentData = new JSONObject();
        // Same steps as resetPermanentCode: a null authCorpId forces the exchange of AuthCode, and
        // the full reply is returned.
        getPermanentCode(authCode, null, suiteId, suiteSecret, permanentData);
        JSONObject authCorpInfo = permanentData.getJSONObject("authCorpInfo");
        log.info("自建应用代开发企业授权信息:{}", authCorpInfo.toJSONString());
        return authCorpInfo;
    }



    /**
     * 授权方变更通知：删除缓存的永久授权码并重新获取
     */
    public void changeAuth(String suiteSecret, Map<String, String> dataMap) {
        String authCorpId = dataMap.get("AuthCorpId");
        log.info(":::changeAuth授权变更,authCorpId:{}", authCorpId);
        String suiteId = dataMap.get("SuiteId");
        // Deleting first is needed because getPermanentCode returns any cached code whenever
        // authCorpId is set. Without this it would hand back the old code and never use AuthCode.
        redisUtil.del("srm:base:third:wechat_enterprise_third:permanent_code:" + authCorpId);
        //重新更新授权码
        String authCode = dataMap.get("AuthCode");
        // The new code is cached under AuthCorpId from the callback, not under the corpid in the
        // reply.
        getPermanentCode(authCode, authCorpId, suiteId, suiteSecret, null);
    }

    /**
     * @description 取消授权通知
     */
    public void cancelAuth(Map<String, String> dataMap) {
        String authCorpId = dataMap.get("AuthCorpId");
        String suiteId = dataMap.get("SuiteId");
        log.info(":::cancelAuth取消授权,authCorpId:{}", authCorpId);
        // Clears the cached permanent code along with this suite's ticket and token, plus a
        // suite_token key formed with the corp id. The next getSuiteToken miss then fails until a
        // new ticket is pushed.
        redisUtil.del("srm:base:third:wechat_enterprise_third:permanent_code:" + authCorpId);
        redisUtil.del("srm:base:third:wechat_enterprise_third:suite_token:" + authCorpId);
        redisUtil.del("srm:base:third:wechat_enterprise_third:suite_ticket:" + suiteId);
        redisUtil.del("srm:base:third:wechat_enterprise_third:suite_token:" + suiteId);
    }

    /**
     * @description 检查错误信息
     */
    private void errorCheck(JSONObject jsonObject, String method) {
        // A reply with no errcode counts as success; only a present errcode different from
        // ThirdAuthConstant.success throws, using errmsg as the message.
        if (!jsonObject.containsKey("errcode")) {
            return;
        }
        if (!ThirdAuthConstant.success.equals(jsonObject.getInteger("errcode"))) {
            log.error( ":::WechatEnterpriseApiUtil {} error:{}", method, jsonObject.getString("errmsg"));
            throw new ELSBootException(jsonObject.getString("errmsg"));
        }
    }

    /**
     * @description 更新ticket
     */
    public void setSuiteTicket(Map<String, String> dataMap) {
        String suiteId = dataMap.get("SuiteId");
        log.info(":::更新suite_ticket，suiteId:{}", suiteId);
        // Overwrites the previous ticket without an expiry argument; getSuiteToken reads it on
        // each cache miss.
        redisUtil.set("srm:base:third:wechat_enterprise_third:suite_ticket:" + suiteId, dataMap.get("SuiteTicket"));
    }

    /**
     * corpid转换为加密corpid
     * @param authCropId 明文企业的corpid
     * @param customizedAuthCorpId 服务商Id(key)
     * @param providerSecret
     * @return
     */
    public String corpIdToOpenCorpId(String authCropId, String customizedAuthCorpId, String providerSecret) {
        //corpid裸转加密
        String key = "srm:base:third:wechat_enterprise_third:corpIdToOpenCorpId:" + authCropId;
        // Presence is tested with hasKey, so a key holding an empty value is still returned rather
        // than fetched again.
        if(redisUtil.hasKey(key)) {
            return (String)redisUtil.get(key);
        }
        JSONObject param = new JSONObject();
        param.put("corpid", authCropId);
        // The provider token is looked up under customizedAuthCorpId, while the result is cached
        // under the plain corpid alone.
        String post = HttpUtil.post("https://qyapi.weixin.qq.com/cgi-bin/service/corpid_to_opencorpid?provider_access_token="
                + getProviderToken(customizedAuthCorpId, providerSecret), param);
        JSONObject jsonObject = JSON.parseObject(post);
        errorCheck(jsonObject, "corpIdToOpenCorpId");
        String openCorpId = jsonObject.getString("open_corpid");
        log.info( ":::corpIdToOpenCorpId#获取到企业加密cropId:{}", openCorpId);
        // Kept as a lasting mapping from plain to encrypted corpid, with no expiry argument.
        redisUtil.set(key, openCorpId);
        return openCorpId;
    }

    /**
     * userId转换（通过明文userId获取加密openUserId）
     * @param authUserId
     * @param customizedAuthCorpId
     * @param providerSecret
     * @return
     */
    public String userIdToOpenUserId(String authUserId, String customizedAuthCorpId, String providerSecret) {
        //userid裸转加密
        String key = "srm:base:third:wechat_enterprise_third:userIdToOpenUserId:" + authUserId;
        // As in corpIdToOpenCorpId, hasKey decides the hit, and the key holds only the plain
        // userId.
        if(redisUtil.hasKey(key)) {
            return (String)redisUtil.get(key);
        }
        JSONObject param = new JSONObject();
        // Sends a one-element list, and only the first entry of open_userid_list is read back.
        param.put("userid_list", new String[]{authUserId});
        String post = HttpUtil.post("https://qyapi.weixin.qq.com/cgi-bin/batch/userid_to_openuserid?access_token=access_token", param);
        JSONObject jsonObject = JSON.parseObject(post);
        errorCheck(jsonObject, "userIdToOpenUserId");
        JSONArray useridList = jsonObject.getJSONArray("open_userid_list");
        JSONObject object = useridList.getJSONObject(0);
        String openUserid = object.getString("open_userid");
        log.info( ":::userIdToOpenUserId#获取到企业加密userId:{}", openUserid);
        // Stored without an expiry argument, keyed by the plain userId alone.
        redisUtil.set(key, openUserid);
        return openUserid;
    }

    /**
     * @description 通讯录变更通知 创建成员/更新成员/删除成员/创建部门/更新部门/删除部门/更新标签/本应用事件
     */
    public void changeContact(String suitesSecret, Map<String, String> dataMap) {
        String changeType = dataMap.get("ChangeType");
        String authCropId = dataMap.get("AuthCorpId");
        // A switch on a String throws NullPointerException when ChangeType is absent from the map;
        // every branch, unknown types included, only logs.
        switch (changeType) {
            case "create_user":
                log.info(":::企业:{}(加密)创建成员...", authCropId);
                break;
            case "update_user":
                log.info(":::企业:{}(加密)更新成员...", authCropId);
                break;
            case "change_user":
                log.info(":::企业:{}(加密)删除成员...", authCropId);
                break;
            case "create_party":
                log.info(":::企业:{}(加密)创建部门...", authCropId);
                break;
            case "update_party":
                log.info(":::企业:{}(加密)更新部门...", authCropId);
                break;
            case "change_contact":
                log.info(":::企业:{}(加密)删除部门...", authCropId);
                break;
            case "update_tag":
                log.info(":::企业:{}(加密)更新标签...", authCropId);
                break;
            default :
                log.info(":::企业:{}(加密)事件:{}...", authCropId, changeType);
                break;
        }
    }

    /**
     * 会话存档、第三方合作、服务商通讯录应用及代开发应用 不在这里编写修改应用可见范围逻辑
     */
    public void shareAgentChange(String authCropId, String suitesSecret, Map<String, String> dataMap) {
        // Only the CorpId entry is read, and only for the log line.
        String corpId = dataMap.get("CorpId");
        log.info(":::企业:{}(加密)共享应用事件...", corpId);
    }


}
