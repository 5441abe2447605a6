/*
 * Runs third-party OAuth login through JustAuth, together with WeChat Work callback endpoints, a
 * QR-code route lookup and a token endpoint for app credentials. The render endpoints build an
 * AuthRequest with getAuthRequest, create a state and save per-state Redis keys before
 * redirecting: the account, the login type, a routing marker and an optional route object. The
 * callback reads those keys back to rebuild a matching AuthRequest, exchanges the code and looks
 * up a bound ThirdAccount. For a bound and active user it issues a JWT through userInfo, which
 * caches the token in Redis, logs the Shiro subject in and returns user, company and organization
 * data. An identity with no bound record is stored as a new, unbound ThirdAccount.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LicenseUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsBusinessRuleDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.justauth.JustAuthUtil;
import com.selbelor.modules.justauth.cache.CustomRedisStateCache;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.justauth.service.JustAuthConfigService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.entity.QrCodeToUrl;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.enums.BusinessTypePathEnum;
import com.selbelor.modules.system.model.SsoModel;
import com.selbelor.modules.system.model.ThirdLoginModel;
import com.selbelor.modules.system.rpc.service.InvokeBaseRpcService;
import com.selbelor.modules.system.rpc.service.SystemInvokeOrganizationInfoRpcService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.SubaccountOrgService;
import com.selbelor.modules.system.service.ThirdAccountService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.ElsSubAccountVO;
import com.selbelor.modules.justauth.aes.WXBizMsgCrypt;
import com.selbelor.modules.justauth.aes.WechatMessageUtil;
import com.selbelor.shiro.authc.JwtToken;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import me.zhyd.oauth.AuthRequestBuilder;
import me.zhyd.oauth.config.AuthConfig;
import me.zhyd.oauth.model.AuthCallback;
import me.zhyd.oauth.model.AuthResponse;
import me.zhyd.oauth.request.AuthRequest;
import me.zhyd.oauth.utils.AuthStateUtils;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/account/thirdLogin")
@Api(tags = "第三方登录")
public class ThirdLoginController {

    /**
     * The per-state keys written by the render endpoints use a lifetime of 30 * 60 = 1800, so a
     * callback that arrives after they expire falls back to the defaults in loginThird.
     */
    private static final Logger log = LoggerFactory.getLogger(ThirdLoginController.class);
    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private ThirdAccountService thirdAccountService;
    @Autowired
    private UserRoleService userRoleService;
    @Autowired
    private RedisUtil redisUtil;
    @Resource
    private InvokeBaseRpcService baseRpcService;
    @Autowired
    private JustAuthConfigService justAuthConfigService;
    @Autowired
    private StaticConfig staticConfig;
    /**
     * The same Redis-backed state cache is passed to every AuthRequest built here. JustAuth
     * records each state at authorize time and checks it again at login, so render and callback
     * requests can share it.
     */
    @Resource(name = "customRedisStateCache")
    private CustomRedisStateCache redisStateCache;
    @Autowired
    private ElsTenantService elsTenantService;
    /**
     * Read from the package manifest, so it is null when no Implementation-Version entry is
     * present. It is returned to the client as srmVersion.
     */
    private String version = getClass().getPackage().getImplementationVersion();

    @Autowired
    private SystemInvokeOrganizationInfoRpcService systemInvokeOrganizationInfoRpcService;

    @Autowired
    private SubaccountOrgService subaccountOrgService;

    /**
     * Builds the JustAuth request from the credentials stored for elsAccount and the config type
     * mapped from source. A render call and its callback must pass the same elsAccount, type and
     * flag, or the redirect URI and client credentials will differ between authorize and login.
     */
    private AuthRequest getAuthRequest(String elsAccount, String source, String type, Boolean flag) {
        JustAuthConfig config = justAuthConfigService.getOneConfig(elsAccount, JustAuthUtil.getAuthConfigType(source));
        if (config == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_nICUixMKW_52a77674", "第三方凭证不存在!"));
        }
        //回调接收地址
        String uri = "/user/qcLogin";
        // Any type other than "mobile", including "pc", keeps the /user/qcLogin path.
        if ("mobile".equals(type)) {
            uri = "/mobile";
        }
        // flag is true for the render2, renderAll and mpLoginThird entries and for a callback
        // whose state carries a type key; the callback must use the same flag as the request
        // that started the login so both build the same redirect URI.
        if (flag) {
            source = JustAuthUtil.getAuthType(source);
        }
        // The "=" after type is sent percent-encoded as %3D, so the query stays one literal value
        // inside the redirect URI. For example, a mapped source "ABC" gives service.address +
        // "/user/qcLogin?type%3Dabc".
        String redirectUri = (String) staticConfig.getConfig().get("service.address") + uri + "?type%3D" + source.toLowerCase();
        AuthConfig build = AuthConfig.builder()
                .clientId(config.getClientId())
                .clientSecret(config.getClientSecret())
                .agentId(config.getAgentId())
                .redirectUri(redirectUri).build();
        // A blank usertype leaves the builder default untouched.
        if (CharSequenceUtil.isNotBlank(config.getUsertype())) {
            build.setUsertype(config.getUsertype());
        }
        // The source is rewritten after the redirect URI is built. The URI therefore carries the
        // flag-mapped name, while the JustAuth request type comes from rebuildSource.
        source = JustAuthUtil.rebuildSource(source);
        AuthRequestBuilder authRequestBuilder = AuthRequestBuilder.builder()
                .source(source.toLowerCase())
                .authConfig(build)
                .authStateCache(redisStateCache);
        return authRequestBuilder.build();
    }


    @AutoLog("第三方登录-二维码渲染")
    @GetMapping("/render/{source}")
    public void render(@PathVariable("source") String source, HttpServletResponse response, HttpServletRequest request) throws IOException {
        // In a "cloud" deployment the credentials come from account "100000", otherwise from the
        // purchase account. No Redis keys are written, so the callback runs with the purchase
        // account, type "pc" and flag false.
        String account = "cloud".equals(SysUtil.getDeployWay()) ? "100000" : SysUtil.getPurchaseAccount();
        AuthRequest authRequest = this.getAuthRequest(account, source.toUpperCase(), "pc", false);
        String state = AuthStateUtils.createState();
        String authorizeUrl = authRequest.authorize(state);
        log.info("第三方登录认证地址：" + authorizeUrl);
        response.sendRedirect(authorizeUrl);
    }

    @AutoLog("第三方登录-二维码渲染")
    @GetMapping("/render/{source}/{account}")
    public void render(@PathVariable("source") String source, @PathVariable("account") String account, HttpServletResponse response, HttpServletRequest request) throws IOException {
        // Only the account key is stored, with no type key. loginThird therefore uses this account
        // but keeps flag false, matching the false passed here.
        AuthRequest authRequest = this.getAuthRequest(account, source.toUpperCase(), "pc", false);
        String state = AuthStateUtils.createState();
        redisUtil.set(ACCOUNT_KEY + state, account, 30 * 60L);
        String authorizeUrl = authRequest.authorize(state);
        log.info("第三方登录认证地址：" + authorizeUrl);
        response.sendRedirect(authorizeUrl);
    }

    @AutoLog("企业微信接收消息-通知回调")
    @GetMapping(value = "/noToken/thirdAuthorizeCallBack/{busAccount}")
    public void thirdAuthorizeCallBack(HttpServletResponse response, HttpServletRequest request,
                                       @RequestParam("msg_signature") String msgSignature,
                                       @RequestParam("timestamp") String timestamp,
                                       @RequestParam("nonce") String nonce,
                                       @RequestParam("echostr") String echostr,
                                       @PathVariable("busAccount") String busAccount) throws Exception {
        // Answers the GET check that WeChat Work sends when a callback URL is configured. It looks
        // up the develop-app config for busAccount and fails before any decryption if none exists.
        JustAuthConfig wechatMp = justAuthConfigService.getOneConfig(busAccount, "WECHAT_ENTERPRISE_DEVELOP");
        if (null == wechatMp) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKLVAEovhdjER_6ecca920", "不存在微信企业代开发应用配置"));
        }
        String authCropId = request.getParameter("corpId");
        // A corpId that is a case-insensitive substring of the literal "$CORPID$" is treated as
        // absent. For example, "$corpid$" or "CORP" becomes null, and emptyToDefault then falls
        // back to the config's clientId.
        if (CharSequenceUtil.isNotBlank(authCropId) && "$CORPID$".contains(authCropId.toUpperCase())) {
            authCropId = null;
        }
        log.info("thirdAuthorizeCallBack authCropId:{}", authCropId);
        WXBizMsgCrypt wxcpt = new WXBizMsgCrypt(wechatMp.getCustomAppToken(), wechatMp.getCustomAppKey(),
                CharSequenceUtil.emptyToDefault(authCropId, wechatMp.getClientId()));
        try {
            // VerifyURL checks the signature and decrypts echostr. The plain text is written back
            // as the body. On any failure the error is only logged and nothing is written.
            String sEchoStr = wxcpt.VerifyURL(msgSignature, timestamp, nonce, echostr);
            log.info("thirdAuthorizeCallBack sEchoStr:{}", sEchoStr);
            response.getOutputStream().print(sEchoStr);
            response.setStatus(HttpServletResponse.SC_OK);
            response.flushBuffer();
        } catch (Exception e) {
            log.error(":::callbackGet 企业微信回调失败:{}", e.getMessage());
        }
    }

    @AutoLog("企业微信接收消息-通知推送")
    @PostMapping(value = "/noToken/thirdAuthorizeCallBack/{busAccount}")
    public void thirdAuthorize(HttpServletResponse response, HttpServletRequest request,
                               @RequestParam("msg_signature") String msgSignature,
                               @RequestParam("timestamp") String timestamp,
                               @RequestParam("nonce") String nonce,
                               @PathVariable("busAccount") String busAccount) throws Exception {
        // Here the corpId is only logged. Decryption below always uses the config's clientId.
        String authCropId = request.getParameter("corpId");
        if (CharSequenceUtil.isNotBlank(authCropId) && "$CORPID$".contains(authCropId.toUpperCase())) {
            authCropId = null;
        }
        log.info("thirdAuthorizeCallBack authCropId:{}", authCropId);
        // Joins every non-blank request parameter into a log string with a trailing "&". For
        // example, nonce=n and timestamp=t give "nonce=n&timestamp=t&" in the container's
        // enumeration order.
        Enumeration<String> parameterNames = request.getParameterNames();
        String element;
        String param = "";
        String value;
        while (parameterNames.hasMoreElements()) {
            element = parameterNames.nextElement();
            value = request.getParameter(element);
            if (CharSequenceUtil.isNotBlank(value)) {
                param += element + "=" + value + "&";
            }
        }
        log.info("thirdAuthorize param:{}", param);
        try {
            // The raw body is read as UTF-8 before the config lookup, so an unreadable body and a
            // missing config both end in the same catch.
            InputStream inputStream = request.getInputStream();
            String sPostData = IOUtils.toString(inputStream, StandardCharsets.UTF_8);
            JustAuthConfig wechatMp = justAuthConfigService.getOneConfig(busAccount, "WECHAT_ENTERPRISE_DEVELOP");
            if (null == wechatMp) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKLVAEovhdjER_6ecca920", "不存在微信企业代开发应用配置"));
            }
            WXBizMsgCrypt msgCrypt = new WXBizMsgCrypt(wechatMp.getCustomAppToken(), wechatMp.getCustomAppKey(), wechatMp.getClientId());
            WechatMessageUtil.parseXml(sPostData);
            // Decryption uses the signature, timestamp and nonce from the query string together
            // with the encrypted body.
            String sMsg = msgCrypt.DecryptMsg(msgSignature, timestamp, nonce, sPostData);
            WechatMessageUtil.parseXml(sMsg);
        } catch (Exception e) {
            log.error(":::企业微信接收消息-通知推送", e.getMessage());
        }
        // The reply is always "success" with status 200, even when config lookup or decryption
        // failed, because the catch above only logs.
        response.getOutputStream().print("success");
        response.setStatus(HttpServletResponse.SC_OK);
        response.flushBuffer();
    }

    @AutoLog("通过二维码获取跳转Url路径")
    @PostMapping(value = "/qrcodeToUrl")
    public Result<?> qrcodeToUrl(@RequestBody QrCodeToUrl qrCodeToUrl) throws Exception {
        String routeUrl = null;
        String token = qrCodeToUrl.getToken();
        // The account inside the token has the form elsAccount_subAccount, matching how tokens are
        // signed in this controller. For example, "A1_u9" is compared on "A1".
        String account = JwtUtil.getAccount(token);
        // When the caller's business account matches the token account, the purchase-side path
        // with purchaseId is returned. Any other case, including a token with no account, gets the
        // sale-side path with saleId.
        if (account != null && qrCodeToUrl.getBusAccount().equals(account.split("_")[0])) {
            routeUrl = BusinessTypePathEnum.getPurchasePathByType(qrCodeToUrl.getBusinessType()) + "?id=" + qrCodeToUrl.getPurchaseId();
        } else {
            routeUrl = BusinessTypePathEnum.getSalePathByType(qrCodeToUrl.getBusinessType()) + "?id=" + qrCodeToUrl.getSaleId();
        }
        return Result.ok(routeUrl);
    }

    @AutoLog("第三方登录-授权登录")
    @GetMapping("/render/{elsAccount}/{type}/{source}")
    public void render2(@PathVariable("elsAccount") String elsAccount, @PathVariable("type") String type,
                        @PathVariable("source") String source, @RequestParam(name = "routeUri", required = false) String routeUri,
                        HttpServletResponse response) throws IOException {
        // The flag is true, so the source is mapped through getAuthType. The type key written
        // below makes loginThird pass true as well.
        AuthRequest authRequest = this.getAuthRequest(elsAccount, source.toUpperCase(), type, true);
        String state = AuthStateUtils.createState();
        String authorizeUrl = authRequest.authorize(state);
        JSONObject object = new JSONObject();
        // The route object is stored only for a non-blank routeUri. It is returned to the client
        // as busObj after a successful login.
        if (StrUtil.isNotBlank(routeUri)) {
            object.put("routeUri", routeUri);
            redisUtil.set(STATE_KEY + state, object, 30 * 60L);
        }
        // This key makes the callback use elsAccount instead of the default purchase account; the
        // type key switches flag to true.
        redisUtil.set(ACCOUNT_KEY + state, elsAccount, 30 * 60L);
        redisUtil.set(TYPE_KEY + state, type, 30 * 60L);
        log.info("第三方登录认证地址：" + authorizeUrl);
        response.sendRedirect(authorizeUrl);
    }

    @AutoLog("第三方登录-第三方扫码callback")
    @GetMapping({"/{source}/callback"})
    public Result<?> loginThird(@PathVariable("source") String source, AuthCallback callback) {
        log.info("第三方登录进入callback：" + source + " params：" + JSONObject.toJSONString(callback));
        // renderAll marks its states with "mpLoginThird". Those callbacks are handed to
        // mpLoginThird, which uses a different account lookup and requires an existing binding.
        Object method = redisUtil.get(ACCOUNT_METHOD_KEY + callback.getState());
        if ("mpLoginThird".equals(method)) {
            return mpLoginThird(source, callback);
        }
        // These defaults apply to states started at render/{source}, and to any state whose keys
        // have expired.
        String elsAccount = SysUtil.getPurchaseAccount();
        boolean flag = false;
        String type = "pc";
        if (redisUtil.get(ACCOUNT_KEY + callback.getState()) != null) {
            elsAccount = (String) redisUtil.get(ACCOUNT_KEY + callback.getState());
            if (redisUtil.get(TYPE_KEY + callback.getState()) != null) {
                flag = true;
                type = (String) redisUtil.get(TYPE_KEY + callback.getState());
            }
        }
        // The type key exists only when the login began at render2, so flag is true exactly
        // then and getAuthRequest maps the source through getAuthType as render2 did; the redirect
        // URI sent here has to match the one used at authorize time.
        AuthRequest authRequest = this.getAuthRequest(elsAccount, source.toUpperCase(), type, flag);
        // JustAuth checks the state against redisStateCache and exchanges the code for the user
        // profile.
        AuthResponse response = authRequest.login(callback);
        // A response code of 2000 counts as success here. Any other code produces a failed Result
        // whose message includes the provider's msg.
        boolean success = response.getCode() == 2000;
        Result<JSONObject> result = new Result<>();
        if (success) {
            //用户信息
            JSONObject data = JSONObject.parseObject(JSONObject.toJSONString(response.getData()));
            log.info("第三方登录进入callback授权成功,data:{}", data.toJSONString());
            String username = data.getString("username");
            String avatar = data.getString("avatar");
            String uuid = data.getString("uuid");
            // For the WeChat Work develop app the standard username can be empty. Name, avatar and
            // open_userid are then taken from rawUserInfo.user_info, and open_userid becomes the
            // uuid used for the lookup.
            if (CharSequenceUtil.isEmpty(username) && source.toUpperCase().contains("WECHAT_ENTERPRISE_DEVELOP")) {
                JSONObject rawUserInfo = data.getJSONObject("rawUserInfo");
                JSONObject userInfo = rawUserInfo.getJSONObject("user_info");
                log.info("WECHAT_ENTERPRISE_DEVELOP#userInfo:{}", userInfo.toJSONString());
                username = userInfo.getString("name");
                avatar = userInfo.getString("avatar");
                uuid = userInfo.getString("open_userid");
                String userId = userInfo.getString("userid");
                JSONObject corpInfo = rawUserInfo.getJSONObject("corp_info");
                String corpid = corpInfo.getString("corpid");
            }
            // The source is stored under its mapped config type, so lookups and saves for one
            // provider use the same third type value.
            ThirdLoginModel tlm = new ThirdLoginModel(JustAuthUtil.getAuthConfigType(source.toUpperCase()), uuid, username, avatar);
            //第三方已经存在走登录授权
            ThirdAccount thrid = this.getThirdAccounts(elsAccount, JustAuthUtil.getAuthConfigType(source.toUpperCase()), uuid);
            // The lookup is scoped to elsAccount and ignores unbound records, so a login only
            // succeeds once a record for this identity has a userId.
            ThirdAccount user = null;
            if (thrid == null) {
                //保存第三方用户，尚未绑定账号
                log.info(":::第三方登录进入callback授权成功，新保存第三方用户.");
                // The new record carries no userId. The client receives its id under thirdUserUuid
                // with a success status and no token.
                user = saveThirdUser(tlm, elsAccount);
                JSONObject obj = new JSONObject();
                obj.put("thirdUserUuid", user.getId());
                result.setResult(obj);
                result.success("操作成功但没有绑定账号！");
            } else {
                log.info("第三方登录进入callback授权成功，准备生成token");
                user = thrid;
                //获取绑定的用户id
                String userId = user.getUserId();
                // A record that points to a deleted or frozen sub-account is rejected before any
                // token is issued.
                ElsSubAccount account = (ElsSubAccount) elsSubAccountService.getById(userId);
                if (null == account) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_jDxMKW_782540b3", "用户不存在"));
                }
                if (CommonConstant.USER_FREEZE.equals(account.getStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_rjDIOyW_d35fed0b", "该用户已冻结！"));
                }
                // Holds the route object saved by render2 or renderAll for this state, or null
                // when no routeUri was given.
                JSONObject busObj = (JSONObject) redisUtil.get(STATE_KEY + callback.getState());
                try {
                    // The tenant is set to the user's own business account while tokens and
                    // company data are built. The finally block clears it even when userInfo
                    // throws.
                    TenantContext.setTenant(account.getElsAccount());
                    this.userInfo(account, result, busObj);
                    log.info("第三方登录进入callback授权成功，返回结果:{}", result.getMessage());
                } finally {
                    //清除租户缓存
                    TenantContext.clear();
                }
            }
        } else {
            log.error(":::第三方授权异常信息 :{},code:{},{}", JSONObject.toJSONString(response), response.getCode(), success);
            result.setSuccess(false);
            result.setMessage("第三方登录异常," + "请联系管理员:" + response.getMsg());
        }
        return result;
    }

    /**
     * Filters by uuid, third type and business account, newest update first. Records without a
     * userId are dropped, so among several bound records the most recently updated one wins.
     */
    private ThirdAccount getThirdAccounts(String busAccount, String source, String uuid) {
        LambdaQueryWrapper<ThirdAccount> query = new LambdaQueryWrapper<>();
        query.eq(ThirdAccount::getThirdUserUuid, uuid);
        query.eq(ThirdAccount::getThirdType, source);
        query.eq(ThirdAccount::getBusAccount, busAccount);
        query.orderByDesc(BaseEntity::getUpdateTime);
        List<ThirdAccount> list = thirdAccountService.list(query).stream().filter(item -> CharSequenceUtil.isNotBlank(item.getUserId())).collect(Collectors.toList());
        log.info("第三方授权登录查询用户信息,busAccount:{},source:{},uuid:{},result:{}", busAccount, source, uuid, list);
        if (CollectionUtils.isNotEmpty(list)) {
            ThirdAccount thirdAccount = list.get(0);
            // Only the chosen record's status is checked. A frozen binding stops the login even if
            // older bindings exist.
            if (CommonConstant.USER_FREEZE.equals(thirdAccount.getStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_rjDIOyW_d35fed0b", "该用户已冻结！"));
            }
            return thirdAccount;
        }
        return null;
    }

    /**
     * Writes two entries in this order, companyShortName and then companyLogo. A null name or logo
     * becomes "".
     */
    private void buildCompanySet(List<ElsCompanySetDTO> list, String logo, String name) {
        ElsCompanySetDTO elsCompanySetDTO1 = new ElsCompanySetDTO();
        elsCompanySetDTO1.setItemCode("companyShortName");
        elsCompanySetDTO1.setDefaultValue(name != null ? name : "");
        list.add(elsCompanySetDTO1);
        ElsCompanySetDTO elsCompanySetDTO2 = new ElsCompanySetDTO();
        elsCompanySetDTO2.setItemCode("companyLogo");
        elsCompanySetDTO2.setDefaultValue(logo != null ? logo : "");
        list.add(elsCompanySetDTO2);
    }

    /**
     * Appends companyShortName, companyLogo and companyName, each defaulting to "" when null.
     * Because getObjBySet lets later entries win, these values override entries with the same
     * codes from the RPC list.
     */
    private void buildCompanySet(List<ElsCompanySetDTO> list, String logo, String fullName, String shortName) {
        ElsCompanySetDTO elsCompanySetDTO1 = new ElsCompanySetDTO();
        elsCompanySetDTO1.setItemCode("companyShortName");
        elsCompanySetDTO1.setDefaultValue(shortName != null ? shortName : "");
        list.add(elsCompanySetDTO1);
        ElsCompanySetDTO elsCompanySetDTO2 = new ElsCompanySetDTO();
        elsCompanySetDTO2.setItemCode("companyLogo");
        elsCompanySetDTO2.setDefaultValue(logo != null ? logo : "");
        list.add(elsCompanySetDTO2);
        ElsCompanySetDTO elsCompanySetDTO3 = new ElsCompanySetDTO();
        elsCompanySetDTO3.setItemCode("companyName");
        elsCompanySetDTO3.setDefaultValue(fullName != null ? fullName : "");
        list.add(elsCompanySetDTO3);
    }

    /**
     * Company names always come from the tenant record of elsAccount. Only the logo source depends
     * on the deployment way.
     */
    private void setLogo(List<ElsCompanySetDTO> list, String elsAccount) {
        ElsTenant byElsAccount = elsTenantService.findByElsAccount(elsAccount);
        // In a cloud deployment the tenant's own logo is used when it is non-blank. Otherwise the
        // logo of tenant "100000" is used, and failing that an empty logo.
        if ("cloud".equals(SysUtil.getDeployWay())) {
            if (byElsAccount != null && StrUtil.isNotBlank(byElsAccount.getCompanyLogo())) {
                buildCompanySet(list, byElsAccount.getCompanyLogo(), byElsAccount.getCompanyName(), byElsAccount.getCompanyShortName());
            } else {
                ElsTenant platformTenant = elsTenantService.findByElsAccount("100000");
                if (platformTenant != null) {
                    buildCompanySet(list, platformTenant.getCompanyLogo(), byElsAccount.getCompanyName(), byElsAccount.getCompanyShortName());
                } else {
                    buildCompanySet(list, null, byElsAccount.getCompanyName(), byElsAccount.getCompanyShortName());
                }
            }
        } else {
            // Outside cloud, the logo comes from the purchase account's "enterprise_logo" setting,
            // whichever elsAccount is logging in.
            Map<String, String> map = elsSubAccountService.getLogoSetByElsAccount(SysUtil.getPurchaseAccount());
            if (map != null) {
                buildCompanySet(list, map.get("enterprise_logo"), byElsAccount.getCompanyName(), byElsAccount.getCompanyShortName());
            } else {
                buildCompanySet(list, null, byElsAccount.getCompanyName(), byElsAccount.getCompanyShortName());
            }
        }
    }

    /**
     * Issues the login token for an already validated sub-account and fills result in place.
     * Callers set the tenant context first and clear it afterwards.
     */
    private Result<JSONObject> userInfo(ElsSubAccount sysUser, Result<JSONObject> result, JSONObject busObj) {
        LicenseUtil licenseUtil = SpringContextUtils.getBean(LicenseUtil.class);
        // The license check runs before any token is written, so a failed check leaves Redis
        // untouched.
        licenseUtil.check();
        String syspassword = sysUser.getPassword();
        String elsAccount = sysUser.getElsAccount();
        String subAccount = sysUser.getSubAccount();
        // 获取根据登录密码生成token
        String token = JwtUtil.sign(elsAccount + "_" + subAccount, syspassword);
        // The token is signed with the user's stored password hash. It is cached under its own
        // value and also under elsAccount_subAccount, so the latest token can be found for the
        // account.
        redisUtil.set("sys:token:" + token, token);
        // 设置token缓存有效时间
        redisUtil.expire("sys:token:" + token, 3600000L * SysUtil.getExpireTimeBase() / 1000L);
        // The lifetime is 3600000 * base / 1000, which is 3600 per unit of the expire base. For
        // example, a base of 2 gives 7200.
        redisUtil.set("sys:token:" + elsAccount + "_" + subAccount, token);
        redisUtil.expire("sys:token:" + elsAccount + "_" + subAccount, 3600000L * SysUtil.getExpireTimeBase() / 1000L);
        String adminFlag = userRoleService.getAdminFlag(elsAccount, subAccount);
        // The admin flag is cached for 60 * 60 * 24 * 2 = 172800, independent of the token
        // lifetime.
        redisUtil.set("sys:token:role:" + token, adminFlag, 60 * 60 * 24 * 2);

        //公司设置
        List<ElsCompanySetDTO> list = baseRpcService.getCompanySetList(elsAccount);
        // setLogo appends to the RPC list before the list is turned into an object, so its logo
        // and name entries replace any same-coded values from the RPC.
        setLogo(list, elsAccount);
        JSONObject companySetObj = getObjBySet(list);

        ElsSubAccountVO elsSubAccountVO = new ElsSubAccountVO();
        // Properties are copied from the entity into a separate VO, so clearing credentials below
        // does not change sysUser.
        BeanUtils.copyProperties(sysUser, elsSubAccountVO);
        StaticConfig staticConfig = SpringContextUtils.getBean(StaticConfig.class);
        Map<String, String> config = staticConfig.getConfig();
        elsSubAccountVO.setSerivceUrl(config.get("service.address"));

        // The orgCode is a comma-separated list. Codes the RPC does not know are dropped from the
        // display text. For example, "O1,O2" with map {O1: "Sales"} gives "Sales".
        String orgCode = elsSubAccountVO.getOrgCode();
        if (StringUtils.isNotBlank(orgCode)) {
            List<String> orgCodeList = Arrays.asList(orgCode.split(","));
            Map<String, String> orgMap = systemInvokeOrganizationInfoRpcService.listDeptOrganization(orgCodeList);
            String org = orgCodeList.stream().filter(orgMap::containsKey).map(orgMap::get).collect(Collectors.joining(","));
            elsSubAccountVO.setOrgCode_dictText(org);
        }

        List<SubaccountOrg> subaccountOrgList = subaccountOrgService.selectByMainId(sysUser.getId());

        // Password, salt and secret are removed from the VO before it goes into the response.
        elsSubAccountVO.setPassword(null);
        elsSubAccountVO.setSalt(null);
        elsSubAccountVO.setSecret(null);
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        obj.put("userInfo", elsSubAccountVO);
        obj.put("companySet", companySetObj);
        obj.put("srmVersion", version);
        obj.put("userOrg", getUserOrg(subaccountOrgList));
        if (busObj != null) {
            obj.put("busObj", busObj);
        }
        result.setResult(obj);
        result.success("登录成功");
        // The Shiro subject is logged in with the new token within the current request.
        JwtToken jwtToken = new JwtToken(token);
        SecurityUtils.getSubject().login(jwtToken);
        // Removes the cached authorization entry for this user id, so the next permission check
        // rebuilds it.
        redisUtil.del("shiro:cache:com.selbelor.shiro.authc.ShiroRealm.authorizationCache:" + sysUser.getId());
        return result;
    }


    /**
     * 按组织类别汇总用户所属组织编码
     */
    private JSONObject getUserOrg(List<SubaccountOrg> subaccountOrgList) {
        // An empty list returns an empty object without grouping.
        JSONObject object = new JSONObject();
        if (subaccountOrgList.isEmpty()) {
            return object;
        }
        // Groups the user's organizations by category. For each category the first code is stored
        // under the category name and all codes under name + "List". For example, dept with D1 and
        // D2 gives {"dept":"D1","deptList":["D1","D2"]}.
        Map<String, List<SubaccountOrg>> orgMap = subaccountOrgList.stream().collect(Collectors.groupingBy(SubaccountOrg::getOrgCategoryCode));
        for (String orgCategoryCode : orgMap.keySet()) {
            JSONArray orgCodeArray = new JSONArray();
            List<SubaccountOrg> list = orgMap.get(orgCategoryCode);
            object.put(orgCategoryCode, list.get(0).getOrgCode());

            for (SubaccountOrg org : list) {
                orgCodeArray.add(org.getOrgCode());
            }
            object.put(orgCategoryCode + "List", orgCodeArray);
        }
        return object;
    }


    /**
     * Turns business rules into hide-button actions.
     */
    private JSONArray getBusinessRuleList(List<ElsBusinessRuleDTO> list) {
        JSONArray jsonArray = new JSONArray();
        JSONObject object = null;
        String type = null, action = null, defaultValue = null;
        for (ElsBusinessRuleDTO ruleDTO : list) {
            object = new JSONObject();
            type = ruleDTO.getItemType();
            defaultValue = ruleDTO.getDefaultValue();
            //type为开关且为false -> 需要隐藏按钮
            if ("switch".equals(type) && "0".equals(defaultValue)) {
                action = ruleDTO.getBusinessType() + ":" + "hideBtn" + ":" + ruleDTO.getItemCode();
                object.put("action", action);
                object.put("status", defaultValue);
                object.put("type", type);
                object.put("describe", ruleDTO.getItemName());
                jsonArray.add(object);
            }
        }
        return jsonArray.isEmpty() ? new JSONArray() : jsonArray;
    }

    /**
     * Maps each itemCode to its default value. When codes repeat, the last entry in the list wins.
     */
    private JSONObject getObjBySet(List<ElsCompanySetDTO> list) {
        final JSONObject result = new JSONObject();
        for (ElsCompanySetDTO set : list) {
            result.put(set.getItemCode(), set.getDefaultValue());
        }
        return result;
    }

    private ThirdAccount saveThirdUser(ThirdLoginModel tlm, String busAccount) {
        ThirdAccount user = new ThirdAccount();
        // Gets a fresh string id from MyBatis-Plus IdWorker, so the id is known before saving and
        // can be returned to the client.
        user.setId(IdWorker.getIdStr());
        user.setDeleted(CommonConstant.DEL_FLAG_0);
        user.setStatus(1);
        user.setThirdType(tlm.getSource());
        user.setAvatar(tlm.getAvatar());
        user.setRealname(tlm.getUsername());
        user.setThirdUserUuid(tlm.getUuid());
        // No userId is set, so getThirdAccounts skips this record until a user is bound to it.
        user.setBusAccount(busAccount);
        //保存用户
        thirdAccountService.saveThirdUser(user);
        return user;
    }

    @AutoLog(busModule = "第三方登录", value = "获取ssoToken")
    @ApiOperation(value = "获取ssoToken", notes = "获取ssoToken")
    @PostMapping(value = "/ssoToken")
    public Result<?> ssoToken(@RequestBody SsoModel ssoModel) {
        // Exchanges app credentials for a token that acts as a given sub-account of the app's
        // business account.
        String clientId = ssoModel.getClientId();
        //判断是否为应用账号登录
        if (StrUtil.isBlank(clientId)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", new String[]{"clientId "}));
        }
        String[] clientArray = clientId.split("_");
        // The clientId must contain "App_" and split on "_" into more than one part. The first
        // part becomes the business account. For example, "100000_App_x" gives elsAccount
        // "100000".
        if (clientArray.length == 1 || !clientId.contains("App_")) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWWWWWWmKxiRWWiRmKWWWWWWWWWWWW_939fab2d", "clientId 格式不正确！，正确格式：xxx_App_xxx"));
        }
        String secret = ssoModel.getSecret();
        if (StrUtil.isBlank(secret)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", new String[]{"secret "}));
        }
        String subAccount = ssoModel.getSubAccount();
        if (StrUtil.isBlank(subAccount)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", new String[]{"subAccount "}));
        }
        String elsAccount = clientArray[0];

        //校验账号
        ElsSubAccount account = elsSubAccountService.getUserByAccount(clientId);
        // The app itself is a sub-account whose account name is the full clientId. Its password
        // hash is recomputed from clientId, secret and its salt, then compared with the stored
        // value.
        if (account == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_title_ClientIdDoesNotExist", "Client Id不存在！"));
        }
        //密码校验
        String userpassword = PasswordUtil.encrypt(clientId, secret, account.getSalt());
        String syspassword = account.getPassword();
        if (!syspassword.equals(userpassword)) {
            throw new ELSBootException("clientId " + I18nUtil.translate("i18n_alert_WWWWWWWWWLiKmW_75264f56", "认证失败！"));
        }
        //校验subAccount登录
        ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount, subAccount);
        // The target sub-account must exist under the business account taken from the clientId.
        if (elsSubAccount == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", new String[]{"subAccount "}));
        }
        JSONObject result = new JSONObject();
        // The token is cached as sys:token:<token> only. Unlike userInfo, no account key, role
        // flag or Shiro login is written.
        result.put("token", saveToken(elsSubAccount));
        return Result.ok(result);
    }

    private String saveToken(ElsSubAccount account) {
        String token = JwtUtil.sign(account.getElsAccount() + "_" + account.getSubAccount(), account.getPassword());
        redisUtil.set("sys:token:" + token, token);
        // The lifetime here is fixed at 30 * 60 = 1800, not derived from the expire base.
        redisUtil.expire("sys:token:" + token, 30 * 60);
        return token;
    }

    @AutoLog("第三方登录-授权登录")
    @GetMapping("/renderAll/{type}/{source}")
    public void renderAll(@PathVariable("type") String type,
                          @PathVariable("source") String source, @RequestParam(name = "routeUri", required = false) String routeUri,
                          HttpServletResponse response) throws IOException {
        // Always uses the purchase account with flag true. mpLoginThird rebuilds the request with
        // the same account and flag at callback time.
        AuthRequest authRequest = this.getAuthRequest(SysUtil.getPurchaseAccount(), source.toUpperCase(), type, true);
        String state = AuthStateUtils.createState();
        String authorizeUrl = authRequest.authorize(state);
        JSONObject object = new JSONObject();
        if (StrUtil.isNotBlank(routeUri)) {
            object.put("routeUri", routeUri);
            redisUtil.set(STATE_KEY + state, object, 30 * 60L);
        }
        // This routing marker makes loginThird hand the callback to mpLoginThird. No account key
        // is written, because that path ignores it.
        redisUtil.set(ACCOUNT_METHOD_KEY + state, "mpLoginThird", 30 * 60L);
        redisUtil.set(TYPE_KEY + state, type, 30 * 60L);
        log.info("第三方登录认证地址：" + authorizeUrl);
        response.sendRedirect(authorizeUrl);
    }

    /**
     * Handles callbacks from renderAll. Type comes from the type key, defaulting to "pc", and
     * account and flag are fixed to match renderAll.
     */
    public Result<?> mpLoginThird(String source, AuthCallback callback) {
        log.info("公众号第三方登录进入callback：" + source + " params：" + JSONObject.toJSONString(callback));
        String type = redisUtil.get(TYPE_KEY + callback.getState()) != null ? (String) redisUtil.get(TYPE_KEY + callback.getState()) : "pc";
        // The request must match the one built in renderAll, or the redirect URI would differ from
        // the one used at authorize time.
        AuthRequest authRequest = this.getAuthRequest(SysUtil.getPurchaseAccount(), source.toUpperCase(), type, true);
        AuthResponse response = authRequest.login(callback);
        boolean success = response.getCode() == 2000;
        Result<JSONObject> result = new Result<>();
        if (success) {
            //用户信息
            JSONObject data = JSONObject.parseObject(JSONObject.toJSONString(response.getData()));
            log.info("公众号第三方登录进入callback授权成功,data:{}", data.toJSONString());
            String username = data.getString("username");
            String avatar = data.getString("avatar");
            String uuid = data.getString("uuid");
            ThirdLoginModel tlm = new ThirdLoginModel(JustAuthUtil.getAuthConfigType(source.toUpperCase()), uuid, username, avatar);
            //第三方已经存在走登录授权
            ThirdAccount thrid = this.getThirdAccounts(JustAuthUtil.getAuthConfigType(source.toUpperCase()), uuid);
            ThirdAccount user = null;
            // Here a missing binding is an error. No unbound record is saved, unlike in
            // loginThird.
            if (thrid == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_lTWyIjDey_7c0bcd7b", "必须先绑定用户账号"));
            } else {
                log.info("第三方登录进入callback授权成功，准备生成token");
                user = thrid;
            }
            //获取绑定的用户id
            String userId = user.getUserId();
            ElsSubAccount account = (ElsSubAccount) elsSubAccountService.getById(userId);
            if (null == account) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_jDxMKW_782540b3", "用户不存在"));
            }
            if (CommonConstant.USER_FREEZE.equals(account.getStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_rjDIOyW_d35fed0b", "该用户已冻结！"));
            }
            // The route object from renderAll is returned as busObj when a routeUri was given.
            JSONObject busObj = (JSONObject) redisUtil.get(STATE_KEY + callback.getState());
            try {
                TenantContext.setTenant(account.getElsAccount());
                this.userInfo(account, result, busObj);
                log.info("第三方登录进入callback授权成功，返回结果:{}", result.getMessage());
            } finally {
                //清除租户缓存
                TenantContext.clear();
            }
            return result;
        } else {
            log.error(":::第三方授权异常信息 :{},code:{},{}", JSONObject.toJSONString(response), response.getCode(), success);
            // On failure this path throws instead of returning a failed Result, as loginThird
            // does.
            throw new ELSBootException("第三方登录异常:{}", new String[]{response.getMsg()});
        }
    }

    /**
     * Same lookup as the three-argument version but without the business account filter, so a
     * binding in any business account can match.
     */
    private ThirdAccount getThirdAccounts(String source, String uuid) {
        LambdaQueryWrapper<ThirdAccount> query = new LambdaQueryWrapper<>();
        query.eq(ThirdAccount::getThirdUserUuid, uuid);
        query.eq(ThirdAccount::getThirdType, source);
        query.orderByDesc(BaseEntity::getUpdateTime);
        List<ThirdAccount> list = thirdAccountService.list(query).stream().filter(item -> CharSequenceUtil.isNotBlank(item.getUserId())).collect(Collectors.toList());
        log.info("第三方授权登录查询用户信息:{},source:{},uuid:{},result:{}", source, uuid, list);
        if (CollectionUtils.isNotEmpty(list)) {
            ThirdAccount thirdAccount = list.get(0);
            if (CommonConstant.USER_FREEZE.equals(thirdAccount.getStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_rjDIOyW_d35fed0b", "该用户已冻结！"));
            }
            return thirdAccount;
        }
        return null;
    }

    /**
     * 二维码缓存的key
     */
    private static final String STATE_KEY = "sys:thirdLogin:state:";
    /**
     * Maps a state to the business account whose credentials must be used at callback time.
     */
    private static final String ACCOUNT_KEY = "sys:thirdLogin:account:";
    /**
     * Marks a state whose callback must be handled by mpLoginThird.
     */
    private static final String ACCOUNT_METHOD_KEY = "sys:thirdLogin:method:";
    /**
     * Prefix for the login type (mobile or pc) chosen in render2 and renderAll.
     */
    private static final String TYPE_KEY = "sys:thirdLogin:type:";
}
