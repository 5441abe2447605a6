/*
 * Builds to-do and done notifications and sends them to an external OA message endpoint. getParams
 * or getParamsAuditDoneList fills an OaMessageVO from the account and audit data and serializes it
 * to JSON. Each of them embeds an auto-login link whose token is also written to Redis. getHeader
 * signs that exact JSON string with the configured key, and oaBacklogMessage posts the body and
 * the header together. Callers must pass the same params string to getHeader and to
 * oaBacklogMessage, or the hash will not match the body.
 */
package com.selbelor.modules.uflo.service.impl;

import cn.hutool.core.util.URLUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.InterfaceRecordLog;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.MD5Util;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.uflo.vo.AuditInputParamVO;
import com.selbelor.modules.uflo.vo.AuditOutputParamVO;
import com.selbelor.modules.uflo.vo.OaMessageVO;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class OaServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(OaServiceImpl.class);

    /**
     * Target of the POST in oaBacklogMessage.
     */
    @Value("${oa.oaMessageUrl}")
    private String oaMessageUrl;
    /**
     * Only used in getHeader, where it is appended to the JSON body before hashing; it is never
     * put into the body itself.
     */
    @Value("${oa.md5Key}")
    private String md5Key;
    /**
     * Copied unchanged into every message's h5url field; unlike url, it carries no per-user token.
     */
    @Value("${oa.H5url}")
    private String H5url;

    @Autowired
    private RedisUtil redisUtil;
    /**
     * Base address that both link builders put in front of /user/login.
     */
    @Value("${els.service.address}")
    private String srmUrl;

    /**
     * Returns the JSON body for a to-do notification. The url field points at the to-do list
     * through getSrmUfloUrl, so every call also writes a token key to Redis.
     */
    public String getParams(ElsSubAccount elsSubAccount, AuditInputParamVO auditVO,
                            AuditOutputParamVO outputParamVO, String state, String workState,String senderName) {
        OaMessageVO oaMessageVO = new OaMessageVO();
        //发送方
        oaMessageVO.setThirdLoginName(elsSubAccount.getSubAccount());
        oaMessageVO.setThirdCode(elsSubAccount.getSubAccount());
        oaMessageVO.setThirdName(elsSubAccount.getRealname());
        oaMessageVO.setThirdMobile(elsSubAccount.getPhone());
        oaMessageVO.setThirdEmail(elsSubAccount.getEmail());
        // Joins the process root id and the sub-account, e.g. root P1 and sub-account u01 give
        // "P1-u01", so each recipient of one process gets its own task id.
        oaMessageVO.setTaskId(outputParamVO.getProcessRootId() + "-" + elsSubAccount.getSubAccount());
        oaMessageVO.setTitle(auditVO.getAuditSubject());
        oaMessageVO.setSenderName(senderName);
        oaMessageVO.setState(state);
        String url = getSrmUfloUrl(elsSubAccount, auditVO.getAuditSubject());
        oaMessageVO.setUrl(url);
        oaMessageVO.setH5url(H5url);
        oaMessageVO.setContent(auditVO.getAuditSubject());
        // A blank workState is left unset, so the field stays null and fastjson's default
        // serialization leaves it out of the JSON.
        if (StringUtils.isNotBlank(workState)) {
            oaMessageVO.setWorkState(workState);
        }
        // The timestamp makes each body differ between calls, so a header signed over an earlier
        // body will not match a new one.
        oaMessageVO.setTimestamp(DateUtils.getTimestamp().toString());
        oaMessageVO.setSystem("srm");
        String params = JSONObject.toJSONString(oaMessageVO);
        return params;
    }
    /**
     * md5 is the MD5 of params with md5Key appended, e.g. body {"a":1} and key k hash the text
     * {"a":1}k. Pass exactly the string that is later posted, since any change in spacing or field
     * order changes the hash.
     */
    public Map<String,String> getHeader(String params){
        Map<String, String> headers = new HashMap<>();
        headers.put("md5", MD5Util.MD5(params + md5Key));
        return headers;
    }
    // 获取登录人自动登录SRM链接地址，跳转到待办列表页面
    public String getSrmUfloUrl(ElsSubAccount elsSubAccount, String subject) {
        String syspassword = elsSubAccount.getPassword();
        String elsAccount = elsSubAccount.getElsAccount();
        String subAccount = elsSubAccount.getSubAccount();
        // The token is derived from "elsAccount_subAccount" and the account's stored password. The
        // same token is both the Redis key suffix and the link's token parameter.
        String token = JwtUtil.getOutToken(elsAccount + "_" + subAccount, syspassword);
        //设置超时时间
        redisUtil.set("sys:token:" + token, token);
        // The expiry applies to the key just written, so both calls must build the identical key
        // string.
        redisUtil.expire("sys:token:" + token, 604800000L);
        //跳转到待办列表
        String appointUrl = "/srm/workFlow/AuditTodoList?subject=" + subject;
        // subject must be non-null because contains is called on it. The link switches to the
        // payment-apply audit list, filtered by subAccount, only when the subject contains the
        // payment-application marker and isConcentrate is exactly "1". The null check runs first
        // so equals is never called on null.
        if (subject.contains("付款申请单号") && elsSubAccount.getIsConcentrate() != null
                && elsSubAccount.getIsConcentrate().equals("1")) {
            appointUrl = "/srm/finance/purchase/purchasePaymentApplyAuditList?subAccount=" + subAccount;
        }
        log.info("appointUrl: " + appointUrl);
        // encodeAll percent-encodes the whole relative path, including its own ? and =, so it
        // travels as the single redirect value. The token is appended after it without encoding.
        return srmUrl + "/user/login?redirect=" + URLUtil.encodeAll(appointUrl) + "&token=" + token;
    }

    // 获取登录人自动登录SRM链接地址，跳转到已办列表页面
    public String getSrmUfloAuditDoneListUrl(ElsSubAccount elsSubAccount, String subject) {
        String syspassword = elsSubAccount.getPassword();
        String elsAccount = elsSubAccount.getElsAccount();
        String subAccount = elsSubAccount.getSubAccount();
        String token = JwtUtil.getOutToken(elsAccount + "_" + subAccount, syspassword);
        //设置超时时间
        redisUtil.set("sys:token:" + token, token);
        redisUtil.expire("sys:token:" + token, 604800000L);
        //跳转到已办列表
        String appointUrl = "/srm/workFlow/AuditDoneList?subject=" + subject;
        return srmUrl + "/user/login?redirect=" + URLUtil.encodeAll(appointUrl) + "&token=" + token;
    }

    /**
     * Identical to getParams except that url comes from getSrmUfloAuditDoneListUrl, so the
     * notification opens the done list.
     */
    public String getParamsAuditDoneList(ElsSubAccount elsSubAccount, AuditInputParamVO auditVO,
                                         AuditOutputParamVO outputParamVO, String state, String workState, String senderName) {
        OaMessageVO oaMessageVO = new OaMessageVO();
        //发送方
        oaMessageVO.setThirdLoginName(elsSubAccount.getSubAccount());
        oaMessageVO.setThirdCode(elsSubAccount.getSubAccount());
        oaMessageVO.setThirdName(elsSubAccount.getRealname());
        oaMessageVO.setThirdMobile(elsSubAccount.getPhone());
        oaMessageVO.setThirdEmail(elsSubAccount.getEmail());
        oaMessageVO.setTaskId(outputParamVO.getProcessRootId() + "-" + elsSubAccount.getSubAccount());
        oaMessageVO.setTitle(auditVO.getAuditSubject());
        oaMessageVO.setSenderName(senderName);
        oaMessageVO.setState(state);
        String url = getSrmUfloAuditDoneListUrl(elsSubAccount, auditVO.getAuditSubject());
        oaMessageVO.setUrl(url);
        oaMessageVO.setH5url(H5url);
        oaMessageVO.setContent(auditVO.getAuditSubject());
        if (StringUtils.isNotBlank(workState)) {
            oaMessageVO.setWorkState(workState);
        }
        oaMessageVO.setTimestamp(DateUtils.getTimestamp().toString());
        oaMessageVO.setSystem("srm");
        String params = JSONObject.toJSONString(oaMessageVO);
        return params;
    }

    @InterfaceRecordLog(interfaceMethod = "oaBacklogMessage", interfaceType = "oa-post")
    public String oaBacklogMessage(String params, Map<String, String> headers) {
        String strResult = "";
        try {
            String url = this.oaMessageUrl;
            long startTime = System.currentTimeMillis();
            // params carry a login token in the url field, so they are not logged
            log.info("\nOA开始:" + DateUtils.getTimestamp());
            HttpResponse result = HttpRequest.post(url).addHeaders(headers).body(params).execute();
            strResult = result.body();
            log.info("\nOA结束:" + DateUtils.getTimestamp() + " 耗时：" + (System.currentTimeMillis() - startTime) + "毫秒");
        } catch (Exception e) {

        }
        return StringUtils.isBlank(strResult) ? "{}" : strResult;
    }
}
