/*
 * Serves HTTP callbacks from WeCom and the WeChat official-account OAuth flow. Each WeCom endpoint
 * first loads the "wechat_enterprise_develop" voucher for the configured purchase account, falling
 * back to account "100000". It parses that voucher's extendParam JSON into a
 * WechatEnterpriseDevelopVO and builds a WXBizMsgCrypt from its token, key and a receive id. GET
 * endpoints verify the callback URL and echo the verified value, while POST endpoints read the
 * encrypted XML body, decrypt it and always reply "success". Decrypted suite events go to
 * doCallbackPost on the shared SrmUtil thread pool, and the OAuth endpoint exchanges a code for an
 * openid and links it to a sub-account.
 */
package com.selbelor.modules.justauth.controller;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.constant.SrmConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.account.entity.ExternalAccount;
import com.selbelor.modules.account.entity.ExternalVoucher;
import com.selbelor.modules.account.service.ExternalAccountService;
import com.selbelor.modules.account.service.ExternalVoucherService;
import com.selbelor.modules.justauth.aes.AesException;
import com.selbelor.modules.justauth.aes.WXBizMsgCrypt;
import com.selbelor.modules.justauth.aes.WechatMessageUtil;
import com.selbelor.modules.justauth.util.WechatEnterpriseApiUtil;
import com.selbelor.modules.justauth.vo.WechatEnterpriseDevelopVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

/**
 * Stateless apart from the injected services, so concurrent callbacks share nothing but the
 * services and the thread pool.
 */
@Tag(name = "微信公众号和企业微信代开发回调")
@Slf4j
@RestController
@RequestMapping("/base/wechat")
public class WechatController {

    @Resource
    private ExternalAccountService externalAccountService;

    @Resource
    private ElsSubAccountService accountInfoService;

    @Resource
    private ExternalVoucherService externalVoucherService;

    /**
     * Does the suite-level WeCom work for each event type dispatched from doCallbackPost.
     */
    @Autowired
    private WechatEnterpriseApiUtil wechatEnterpriseApiUtil;

    /**
     * 代开发应用回调URL校验
     */
    @GetMapping(value = "/noToken/generationDevelopment/{busAccount}/callback")
    public void callbackGet(HttpServletRequest request, HttpServletResponse response, @RequestParam("msg_signature") String msgSignature, @RequestParam("timestamp") String timestamp, @RequestParam("nonce") String nonce, @RequestParam("echostr") String echostr, @PathVariable("busAccount") String busAccount) throws AesException {
        // The corpId query parameter is optional; when it is absent, the suite id from the voucher
        // becomes the receive id.
        String cropId = request.getParameter("corpId");
        // A nonblank corpId whose uppercase form is a substring of "$CORPID$" counts as absent, so
        // an unsubstituted "$corpid$" and a fragment such as "CORP" both become null.
        if(CharSequenceUtil.isNotBlank(cropId) && "$CORPID$".contains(cropId.toUpperCase())){
            cropId = null;
        }
        log.info("#WechatController.callbackGet企业微信应用代创建回调==>cropId:{},msg_signature:{},timestamp:{},nonce:{},echostr:{},busAccount:{}", cropId, msgSignature, timestamp, nonce, echostr, busAccount);
        // The purchase account's voucher wins; account "100000" is the only fallback, and if both
        // are missing the request fails with ELSBootException.
        ExternalVoucher wechatMp = externalVoucherService.getOneBindLoginTemplateConfig(ConfigUtil.getPurchaseAccount(), "wechat_enterprise_develop");
        if (null == wechatMp) {
            wechatMp = externalVoucherService.getOneBindLoginTemplateConfig("100000", "wechat_enterprise_develop");
            if (null == wechatMp) {
                throw new ELSBootException("不存在微信企业代开发应用配置");
            }
        }
        // A null or empty extendParam becomes "{}", so parsing yields a VO whose fields are unset
        // rather than a null VO.
        String extentParam = CharSequenceUtil.emptyToDefault(wechatMp.getExtendParam(), "{}");
        WechatEnterpriseDevelopVO developVO = JSON.parseObject(extentParam, WechatEnterpriseDevelopVO.class);
        // The receive id is the request corpId when present, otherwise developVO's suiteId.
        WXBizMsgCrypt wxcpt = new WXBizMsgCrypt(developVO.getCustomAppToken(), developVO.getCustomAppKey(), CharSequenceUtil.emptyToDefault(cropId, developVO.getSuiteId()));
        try {
            // The string VerifyURL returns must be the whole response body, so it is printed, the
            // status set and the buffer flushed right away.
            String sEchoStr = wxcpt.VerifyURL(msgSignature, timestamp, nonce, echostr);
            response.getOutputStream().print(sEchoStr);
            response.setStatus(200);
            response.flushBuffer();
        } catch (Exception e) {
            // On failure nothing is written and the method returns early, so the binding below
            // only runs after a successful verification.
            log.error("#WechatController.callbackGet企业微信应用代创建回调失败:{}", e.getMessage());
            return;
        }
        // Binding needs both a real corpId and a busAccount; a placeholder corpId was already
        // turned into null above.
        if (CharSequenceUtil.isNotBlank(cropId) && CharSequenceUtil.isNotBlank(busAccount)) {
            externalVoucherService.weDevelopBindAuth(cropId, busAccount);
        }
    }

    /**
     * 接收第三方平台推送的数据
     */
    @PostMapping(value = "/noToken/generationDevelopment/{busAccount}/callback")
    public void callbackPost(HttpServletRequest request, HttpServletResponse response, @RequestParam("msg_signature") String msgSignature, @RequestParam("timestamp") String timestamp, @RequestParam("nonce") String nonce, @PathVariable("busAccount") String busAccount) throws IOException {
        String authCropId = request.getParameter("corpId");
        if(CharSequenceUtil.isNotBlank(authCropId) && "$CORPID$".contains(authCropId.toUpperCase())){
            authCropId = null;
        }
        log.info("#WechatController.callbackPost企业微信应用代创建数据推送==>(加密)cropId:{},msg_signature:{},timestamp:{},nonce:{},busAccount:{}", authCropId, msgSignature, timestamp, nonce, busAccount);
        try {
            // The whole body is read as UTF-8 before any config lookup, because the stream can be
            // consumed only once.
            InputStream inputStream = request.getInputStream();
            String sPostData = IOUtils.toString(inputStream, StandardCharsets.UTF_8);
            ExternalVoucher wechatMp = externalVoucherService.getOneBindLoginTemplateConfig(ConfigUtil.getPurchaseAccount(), "wechat_enterprise_develop");
            if (null == wechatMp) {
                wechatMp = externalVoucherService.getOneBindLoginTemplateConfig("100000", "wechat_enterprise_develop");
                if (null == wechatMp) {
                    throw new ELSBootException("不存在微信企业代开发应用配置");
                }
            }
            String extentParam = CharSequenceUtil.emptyToDefault(wechatMp.getExtendParam(), "{}");
            WechatEnterpriseDevelopVO developVO = JSON.parseObject(extentParam, WechatEnterpriseDevelopVO.class);
            WXBizMsgCrypt msgCrypt = new WXBizMsgCrypt(developVO.getCustomAppToken(), developVO.getCustomAppKey(), CharSequenceUtil.emptyToDefault(authCropId, developVO.getSuiteId()));
            // 原始发送的加密消息
            Map<String, String> allData = WechatMessageUtil.parseXml(sPostData);
            // DecryptMsg checks the signature against timestamp, nonce and the encrypted body,
            // then returns the decrypted XML that dataMap is parsed from.
            String sMsg = msgCrypt.DecryptMsg(msgSignature, timestamp, nonce, sPostData);
            Map<String, String> dataMap = WechatMessageUtil.parseXml(sMsg);
            // The lambda needs effectively final copies, because authCropId and wechatMp may be
            // reassigned above.
            String finalAuthCropId = authCropId;
            ExternalVoucher finalWechatMp = wechatMp;
            // Event handling runs asynchronously so the reply is not held up by WeCom API calls;
            // exceptions thrown inside the task never reach the catch below.
            SrmUtil.getTheadPool().execute(() -> {
                doCallbackPost(allData, dataMap, finalAuthCropId, finalWechatMp, developVO, busAccount);
            });
        }  catch (Exception e) {
            // A missing config and a failed decryption are only logged, and no event is dispatched
            // in either case.
            log.error("#WechatController.callbackPost企业微信自建应用代开发数据推送失败:{}", e.getMessage());
        }
        // "success" is written in every case, including after a failure in the try block.
        response.getOutputStream().print("success");
        response.setStatus(200);
        response.flushBuffer();
    }

    /**
     * Runs on the pool thread; dataMap holds the decrypted message fields and authCropId may be
     * null.
     */
    private void doCallbackPost(Map<String, String> allData, Map<String, String> dataMap, String authCropId, ExternalVoucher wechatMp, WechatEnterpriseDevelopVO developVO, String busAccount){
        // 推送类型
        String infoType = dataMap.get("InfoType");
        String event = dataMap.get("Event");
        log.info(":::busAccount:{},infoType:{},event:{},企业微信推送数据:{}", busAccount, infoType, event, JSON.toJSONString(dataMap));
        // A change_app_admin event ends handling before InfoType is inspected.
        if (CharSequenceUtil.isNotEmpty(event) && "change_app_admin".equals(event)) {
            // 应用管理员变更事件不处理
            return;
        }
        // A switch on a String throws NullPointerException when InfoType is missing, for example
        // on a message carrying only an Event.
        switch (infoType) {
            // suite_ticket推送
            case "suite_ticket":
                // The pushed ticket is handed to WechatEnterpriseApiUtil; the create, change,
                // reset and contact cases below also use the suite secret.
                wechatEnterpriseApiUtil.setSuiteTicket(dataMap);
                break;
            // 创建授权
            case "create_auth":
                // The createAuth result and the voucher together go to weDevelopCreateAuth.
                JSONObject jsonObject = wechatEnterpriseApiUtil.createAuth(developVO.getSuitesSecret(), dataMap);
                externalVoucherService.weDevelopCreateAuth(wechatMp, jsonObject);
                break;
            // 变更授权
            case "change_auth":
                wechatEnterpriseApiUtil.changeAuth(developVO.getSuitesSecret(), dataMap);
                break;
            // 取消授权
            case "cancel_auth":
                wechatEnterpriseApiUtil.cancelAuth(dataMap);
                // The corp to cancel comes from AuthCorpId in the decrypted payload, not from the
                // query corpId.
                String authCorpId = dataMap.get("AuthCorpId");
                externalVoucherService.cancelWeDevelopAuth(authCorpId, busAccount, "wechat_enterprise_develop");
                break;
            // 重置永久授权码
            case "reset_permanent_code":
                // As with create_auth, the API result is passed with the voucher to the service,
                // here weDevelopResetAuth.
                JSONObject jsonObject1 = wechatEnterpriseApiUtil.resetPermanentCode(developVO.getSuitesSecret(), dataMap);
                externalVoucherService.weDevelopResetAuth(wechatMp, jsonObject1);
                break;
            // 变更通讯录
            case "change_contact":
                wechatEnterpriseApiUtil.changeContact(developVO.getSuitesSecret(), dataMap);
                break;
            // 变更企业共享应用信息
            case "share_agent_change":
                // This is the only case that uses the query corpId, which may be null here.
                wechatEnterpriseApiUtil.shareAgentChange(authCropId, developVO.getSuitesSecret(), dataMap);
                break;
            default:
                // Unrecognised InfoType values are only logged.
                log.info(":::企业微信应用代创建推送数据类型:{}", infoType);
                break;
        }
    }

    /**
     * 微信网页授权，将公众号openid绑定到子账号
     */
    @GetMapping("/auth/{elsAccount}/{subAccount}")
    public void weChatMpAuth(@PathVariable String elsAccount,@PathVariable String subAccount,@RequestParam("code") String code){
        // The voucher is looked up for the path elsAccount with type "wechat_mp", with no fallback
        // account.
        ExternalVoucher config = externalVoucherService.getOneBindLoginTemplateConfig(elsAccount, "wechat_mp");
        if(null == config){
            throw new ELSBootException("配置不存在");
        }
        // voucherKey serves as the appid and voucherSecret as the app secret in the token
        // exchange.
        String appId = config.getVoucherKey();
        String appsecret = config.getVoucherSecret();
        // The code is appended as received, without URL encoding.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appId
                + "&secret=" + appsecret + "&code=" + code
                + "&grant_type=authorization_code";
        // A new RestTemplate is built per call; its default error handler throws on 4xx and 5xx,
        // so only other non-200 statuses end the method silently.
        RestTemplate restTemplate = new RestTemplate();
        ResponseEntity<String> respon = restTemplate.getForEntity(url, String.class);
        if(HttpStatus.OK == respon.getStatusCode()){
            String body = respon.getBody();
            JSONObject jsonObject = JSONObject.parseObject(body);
            // An errcode key in the body marks a failed exchange even with HTTP 200; it is logged
            // and nothing is saved.
            if (jsonObject.containsKey("errcode")) {
                log.error("#WechatController.weChatMpAuth授权报错：{},{}",jsonObject.getString("errcode"),jsonObject.getString("errmsg"));
                return;
            }
            // The sub-account must exist for the pair of elsAccount and subAccount, otherwise
            // nothing is saved.
            ElsSubAccount byAccount = accountInfoService.getByAccount(elsAccount, subAccount);
            if(null == byAccount){
                log.error("账号不存在:{},{}",elsAccount,subAccount);
                return;
            }
            // The new record links the openid to the sub-account's id, marked enabled with type
            // "wechat_mp", and is handed to checkAndSave.
            ExternalAccount user = new ExternalAccount();
            user.setEnabled(SrmConstant.YES_1);
            user.setAccountType("wechat_mp");
            user.setExternalAccountId(jsonObject.getString("openid"));
            user.setAccountId(byAccount.getId());
            user.setElsAccount(elsAccount);
            user.setCreateTime(new Date());
            externalAccountService.checkAndSave(user);
        }
    }

    /**
     * 企业微信自建应用,接收消息回调
     */
    @Operation(summary = "企业微信接收消息-通知回调", description = "企业微信接收消息-通知回调")
    @GetMapping(value = "/noToken/thirdAuthorizeCallBack/{busAccount}")
    public void thirdAuthorizeCallBack(HttpServletResponse response, HttpServletRequest request, @RequestParam("msg_signature") String msgSignature, @RequestParam("timestamp") String timestamp, @RequestParam("nonce") String nonce, @RequestParam("echostr") String echostr, @PathVariable("busAccount") String busAccount)
            throws Exception {
        // The same placeholder rule as in callbackGet turns a "$CORPID$"-like value into null.
        String authCropId = request.getParameter("corpId");
        if(CharSequenceUtil.isNotBlank(authCropId) && "$CORPID$".contains(authCropId.toUpperCase())){
            authCropId = null;
        }
        log.info("#WechatController.thirdAuthorizeCallBack authCropId:{}", authCropId);
        ExternalVoucher wechatMp = externalVoucherService.getOneBindLoginTemplateConfig(ConfigUtil.getPurchaseAccount(), "wechat_enterprise_develop");
        if (null == wechatMp) {
            wechatMp = externalVoucherService.getOneBindLoginTemplateConfig("100000", "wechat_enterprise_develop");
            if (null == wechatMp) {
                throw new ELSBootException("不存在微信企业代开发应用配置");
            }
        }
        String extentParam = CharSequenceUtil.emptyToDefault(wechatMp.getExtendParam(), "{}");
        WechatEnterpriseDevelopVO developVO = JSON.parseObject(extentParam, WechatEnterpriseDevelopVO.class);
        // Unlike callbackGet, the receive id falls back to the voucher's voucherKey rather than
        // developVO's suiteId.
        WXBizMsgCrypt wxcpt = new WXBizMsgCrypt(developVO.getCustomAppToken(), developVO.getCustomAppKey(), CharSequenceUtil.emptyToDefault(authCropId, wechatMp.getVoucherKey()));
        try {
            String sEchoStr = wxcpt.VerifyURL(msgSignature, timestamp, nonce, echostr);
            response.getOutputStream().print(sEchoStr);
            response.setStatus(200);
            response.flushBuffer();
        } catch (Exception e) {
            // On failure nothing is written, and this endpoint has no binding step.
            log.error("#WechatController.thirdAuthorizeCallBack企业微信回调失败:{}", e.getMessage());
        }
    }

    @Operation(summary = "企业微信接收消息-通知推送", description = "企业微信接收消息-通知推送")
    @PostMapping(value = "/noToken/thirdAuthorizeCallBack/{busAccount}")
    public void thirdAuthorize(HttpServletResponse response, HttpServletRequest request, @RequestParam("msg_signature") String msgSignature, @RequestParam("timestamp") String timestamp, @RequestParam("nonce") String nonce, @PathVariable("busAccount") String busAccount) throws Exception {
        String authCropId = request.getParameter("corpId");
        if(CharSequenceUtil.isNotBlank(authCropId) &&  "$CORPID$".contains(authCropId.toUpperCase())){
            authCropId = null;
        }
        log.info("#WechatController.thirdAuthorize authCropId:{}", authCropId);
        // Builds "name=value&" for each parameter with a nonblank value, so timestamp=1 and
        // nonce=2 give "timestamp=1&nonce=2&" with a trailing "&".
        Enumeration<String> parameterNames = request.getParameterNames();
        StringBuilder param = new StringBuilder();
        while (parameterNames.hasMoreElements()) {
            String element = parameterNames.nextElement();
            String value = request.getParameter(element);
            if (CharSequenceUtil.isNotBlank(value)) {
                param.append(element).append("=").append(value).append("&");
            }
        }
        try {
            InputStream inputStream = request.getInputStream();
            String sPostData = IOUtils.toString(inputStream, StandardCharsets.UTF_8);
            ExternalVoucher wechatMp = externalVoucherService.getOneBindLoginTemplateConfig(ConfigUtil.getPurchaseAccount(), "wechat_enterprise_develop");
            if (null == wechatMp) {
                wechatMp = externalVoucherService.getOneBindLoginTemplateConfig("100000", "wechat_enterprise_develop");
                if (null == wechatMp) {
                    throw new ELSBootException("不存在微信企业代开发应用配置");
                }
            }
            String extentParam = CharSequenceUtil.emptyToDefault(wechatMp.getExtendParam(), "{}");
            WechatEnterpriseDevelopVO developVO = JSON.parseObject(extentParam, WechatEnterpriseDevelopVO.class);
            // The receive id here is always voucherKey; the corpId read above is not used for
            // decryption.
            WXBizMsgCrypt msgCrypt = new WXBizMsgCrypt(developVO.getCustomAppToken(), developVO.getCustomAppKey(), wechatMp.getVoucherKey());
            // 原始发送的加密消息
            Map<String, String> allData = WechatMessageUtil.parseXml(sPostData);
            String sMsg = msgCrypt.DecryptMsg(msgSignature, timestamp, nonce, sPostData);
            Map<String, String> dataMap = WechatMessageUtil.parseXml(sMsg);
        } catch (Exception e) {
            log.error("#WechatController.thirdAuthorize企业微信接收消息-通知推送:{}", e.getMessage());
        }
        // As in callbackPost, "success" is returned whether or not decryption succeeded.
        response.getOutputStream().print("success");
        response.setStatus(200);
        response.flushBuffer();
    }
}
