/*
 * Handles OAuth2/OIDC login in two directions. For the web and mobile front ends, it builds
 * authorize URLs with the SDK and exchanges the callback code for the user's emp_number claim. It
 * then matches that claim to a local sub-account, issues a session JWT through userInfoUsers and
 * redirects the browser to the front end with that token. For outside clients, chekClient tests a
 * client ID, /token swaps a one-time auth code stored in Redis for a short-lived token once the
 * client secret matches the account password hash, and /userInfo reads that token back. Redis
 * entries keyed by the prefix constants are the state these endpoints share.
 */
package com.selbelor.modules.system.controller;

import cn.authing.sdk.java.client.AuthenticationClient;
import cn.authing.sdk.java.dto.authentication.IOidcParams;
import cn.authing.sdk.java.dto.authentication.OIDCTokenResponse;
import cn.authing.sdk.java.model.AuthenticationClientOptions;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LicenseUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.model.AuthCodeModel;
import com.selbelor.modules.system.model.LoginModel;
import com.selbelor.modules.system.rpc.service.InvokeBaseRpcService;
import com.selbelor.modules.system.rpc.service.SystemInvokeOrganizationInfoRpcService;
import com.selbelor.modules.system.service.ElsPasswordSecurityService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.SubaccountOrgService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.ElsSubAccountVO;
import com.selbelor.shiro.authc.JwtToken;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * oauth2客户端
 */
@RestController
@RequestMapping("/oauth2")
public class OAuth2Controller {
    private static final Logger log = LoggerFactory.getLogger(OAuth2Controller.class);

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Read from the jar manifest's Implementation-Version attribute. It is null when the class is
     * not loaded from a packaged jar carrying that attribute, and it is returned to the front end
     * as srmVersion.
     */
    private String version = getClass().getPackage().getImplementationVersion();

    @Resource
    private InvokeBaseRpcService baseRpcService;

    @Autowired
    private ElsPasswordSecurityService pwSecurityService;

    @Resource
    private SystemInvokeOrganizationInfoRpcService systemInvokeOrganizationInfoRpcService;

    @Resource
    private StaticConfig staticConfig;

    /**
     * Base URL of the front end. Every successful login redirect is built by appending /user/login
     * or /mobile to it.
     */
    @Value("${els.config.service.address}")
    private String address;

    /**
     * The web application's client settings. oauthLogin uses all four, while the authorize-URL
     * builders use only appId, appHost and redirectUri.
     */
    @Value("${oa.appId}")
    private String appId;

    @Value("${oa.appHost}")
    private String appHost;

    @Value("${oa.redirectUri}")
    private String redirectUri;

    @Value("${oa.appSecret}")
    private String appSecret;

    // mobile
    @Value("${oa.mobile.appId}")
    private String appMobileId;

    @Value("${oa.mobile.appHost}")
    private String appMobileHost;

    @Value("${oa.mobile.redirectUri}")
    private String redirectMobileUri;

    @Value("${oa.mobile.appSecret}")
    private String appMobileSecret;

    @Autowired
    private UserRoleService userRoleService;

    @Autowired
    private ElsTenantService elsTenantService;

    @Autowired
    private PersonalSettingService personalSettingService;

    @Autowired
    private SubaccountOrgService subaccountOrgService;

    public static final String REDIS_KEY_USER_ORG = "sys:org:user:";

    /**
     * Prefix of one-time auth codes. Each value is an ElsSubAccount, and getToken deletes the
     * entry on the first successful exchange, so a code works once.
     */
    private static final String OAUTH2_AUTH_CODE_KEY = "sys:oauth2:authCode:";

    /**
     * Prefix of tokens issued by getToken. Each value is the ElsSubAccount it was issued for, kept
     * for 1800 seconds.
     */
    private static final String OAUTH2_TOKEN_KEY = "sys:oauth2:token:";

    /**
     * 检验客户端ID是否存在
     */
    @GetMapping("/chekClient")
    public Result<?> chekClient(@RequestParam(name="clientId",required=true) String clientId) throws IOException {
        // Looks up by account name, the same lookup getToken uses for clientId.
        ElsSubAccount account = elsSubAccountService.getUserByAccount(clientId);
        // An unknown client is still an ok result. Callers must read the "true"/"false" string in
        // the result rather than the success flag.
        if(account == null){
            return Result.ok("false");
        }
        return Result.ok("true");
    }



    /**
     * 获取客户端授权登录地址
     */
    @AutoLog(value = "Oauth2-客户端登录", logType= 1, operateType = 1)
    @GetMapping("/oauthLoginTestUrl")
    public Result<?> oauthLoginTestUrl(LoginModel loginModel, HttpServletResponse response) throws IOException, ParseException{
        // Builds the authorize URL without an app secret, since no token call is made here.
        AuthenticationClient authentication=null;
        AuthenticationClientOptions options = new AuthenticationClientOptions();
        options.setAppId(appId);
        options.setAppHost(appHost);
        AuthenticationClient authenticationClient=null;
        try {
            // 初始化 SDK
            authenticationClient = new AuthenticationClient(options);
        } catch (IOException | ParseException e) {
            e.printStackTrace();
        }
        IOidcParams iOidcParams =new IOidcParams();

        // 如果使用账号/密码、扫码、手机号等登录方式，需要设置 redirect_uri（回调地址）
        iOidcParams.setRedirectUri(redirectUri);
        // scope 要获取的用户信息范围
        iOidcParams.setScope("username+openid+offline_access+emp_number");
        // State is required. URLEncoder.encode does not accept null, and the state comes back
        // unchanged on the callback, where it selects the redirect target.
        iOidcParams.setState(URLEncoder.encode(loginModel.getState(),"UTF-8"));
        String respDto = authenticationClient.buildAuthorizeUrl(iOidcParams);
        return Result.ok(respDto);
    }

    /**
     * Returns the web authorize URL as a string so the login callback can send the browser back to
     * the provider with a given state.
     */
    public String getOaUrl(String state){
        AuthenticationClientOptions options = new AuthenticationClientOptions();
        options.setAppId(appId);
        options.setAppHost(appHost);
        AuthenticationClient authenticationClient=null;
        IOidcParams iOidcParams =new IOidcParams();
        try {
            // 初始化 SDK
            authenticationClient = new AuthenticationClient(options);
            iOidcParams.setRedirectUri(redirectUri);
            iOidcParams.setScope("username+openid+offline_access+emp_number");
            // The state is URL-encoded here, which is why the callbacks URL-decode the incoming
            // state before passing it back in.
            iOidcParams.setState(URLEncoder.encode(state,"UTF-8"));
        } catch (IOException | ParseException e) {
            e.printStackTrace();
        }
        String respDto = authenticationClient.buildAuthorizeUrl(iOidcParams);
        return respDto;
    }

    /**
     * Same as getOaUrl but with the mobile app's ID, host and redirect URI, so the provider
     * returns to oauthMobileLogin.
     */
    public String getOaMobileUrl(String state){
        AuthenticationClientOptions options = new AuthenticationClientOptions();
        options.setAppId(appMobileId);
        options.setAppHost(appMobileHost);
        AuthenticationClient authenticationClient=null;
        IOidcParams iOidcParams =new IOidcParams();
        try {
            // 初始化 SDK
            authenticationClient = new AuthenticationClient(options);
            iOidcParams.setRedirectUri(redirectMobileUri);
            iOidcParams.setScope("username+openid+offline_access+emp_number");
            iOidcParams.setState(URLEncoder.encode(state,"UTF-8"));
        } catch (IOException | ParseException e) {
            e.printStackTrace();
        }
        String respDto = authenticationClient.buildAuthorizeUrl(iOidcParams);
        return respDto;
    }

    /**
     * 客户端授权码登录
     */
    @AutoLog(value = "Oauth2-客户端登录", logType= 1, operateType = 1)
    @GetMapping("/oauthLogin")
    public void oauthLogin(LoginModel loginModel,HttpServletResponse response) throws IOException {
        // Callback of the web login. It ends in exactly one sendRedirect: back to the provider
        // when no user could be identified, otherwise to the front end with a new token.
        log.info("loginModel登录："+ JSONObject.toJSONString(loginModel));

        String auUserId = "";

        AuthenticationClient authentication=null;
        //登入不成功返回OA
        String redirectTokenUrl="";
        // Unlike the URL builders, the client here carries the app secret, because it exchanges
        // the code for tokens.
        AuthenticationClientOptions clientOptions=new AuthenticationClientOptions();
         clientOptions.setAppId(appId);
        clientOptions.setAppSecret(appSecret);
        clientOptions.setAppHost(appHost);
        try {
            authentication=new AuthenticationClient(clientOptions);
            // With no code, the first visit is bounced to the provider using a fixed state value.
            // That state carries none of the routing markers checked later, so it lands on the
            // plain /user/login redirect.
            if(loginModel==null ||StringUtils.isBlank(loginModel.getCode())){
                log.info("loginModel登录重定向");
                response.sendRedirect(getOaUrl("123"));
                return;
                 }
            // Two provider calls: code to OIDC tokens, then access token to a claims map.
            Object res = authentication.getAccessTokenByCode(loginModel.getCode());
            OIDCTokenResponse tokenobj = (OIDCTokenResponse) res;
            Object accessTokenUser = authentication.getUserInfoMapByAccessToken(tokenobj.getAccessToken());

            Map userobj= (Map) accessTokenUser;
            Object empNumber = userobj.get("emp_number");
            // If the provider returns no emp_number, no local account can be matched. The user is
            // sent back to the provider, and the original state is kept after undoing the earlier
            // URL encoding.
            if(ObjectUtil.isEmpty(empNumber)){
                log.info("loginModel登录State："+ loginModel.getState());
                redirectTokenUrl=getOaUrl(URLDecoder.decode(loginModel.getState(),"UTF-8"));
            }else {
                auUserId = userobj.get("emp_number").toString();
            }

        }  catch (RuntimeException exception) {
            log.debug("code"+loginModel.getCode()+"登录异常"+exception.getMessage());
            try {
                //描述信息
                JSONObject errorObject=JSONObject.parseObject(exception.getMessage());
                if(errorObject.getString("error_description").equals("授权码无效或已过期")){
                    redirectTokenUrl=getOaUrl(URLDecoder.decode(loginModel.getState(),"UTF-8"));
                }else {
                    throw new RuntimeException(exception);
                }
            }catch (Exception e){
                throw new ELSBootException(exception);
            }
        } catch (ParseException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        log.info("loginModel登录auUserId："+ auUserId);
        // Reached only when an emp_number was found. That value is matched against the local
        // account number.
        if(StringUtils.isBlank(redirectTokenUrl)){
            log.info("loginModel登录auUserId1："+auUserId);

            ElsSubAccount elsSubAccount=elsSubAccountService.getUserByAccountNo(auUserId);
            Result<JSONObject> jsonObject=new Result<>();

            //清空用户登录Token缓存
            pwSecurityService.setRepeatLoginToken(elsSubAccount.getElsAccount(),elsSubAccount.getSubAccount());
            // userInfoUsers fills jsonObject with the new token, caches it in Redis and logs the
            // Shiro subject in. The redirect below reads the token back from this result.
            userInfoUsers(elsSubAccount,jsonObject);
            // A state containing "redirect", "isAudit" or "mobile" is appended to the login URL as
            // a query string, so such states are expected to start with "?". Any other state
            // yields just ?token=.
            if(loginModel.getState().contains("redirect") || loginModel.getState().contains("isAudit")|| loginModel.getState().contains("mobile")  ){
                String originalText="";
                // For an isAudit state, only the part after the first "=" is Base64. For example,
                // "?isAudit=YWJj" becomes "?isAudit=abc", giving /user/login?isAudit=abc&token=T.
                // Any further "=" segments are dropped by the split.
                if(loginModel.getState().contains("isAudit")){
                    String [] split=loginModel.getState().split("=");
                    String encodedText = split[1];

                    // 创建Base64解码器
                    Base64.Decoder decoder = Base64.getDecoder();

                    // 解码文本
                    byte[] decodedBytes = decoder.decode(encodedText);
                    originalText=split[0]+"="+ new String(decodedBytes);
                }else {
                    originalText=loginModel.getState();
                }
                String decode = URLDecoder.decode(originalText,"UTF-8");
                log.info("loginModel登录decode redirect："+ decode);
                redirectTokenUrl = address+"/user/login" + URLDecoder.decode(originalText,"UTF-8") + "&token="+jsonObject.getResult().getString("token");
            }else {
                // The decoded state is only logged in this branch; the redirect carries the token
                // alone.
                String decode = URLDecoder.decode(loginModel.getState(),"UTF-8");
                log.info("loginModel登录decode："+ decode);
                redirectTokenUrl = address+"/user/login?token="+jsonObject.getResult().getString("token");
            }
            // The regex masks every token value in the URL before logging, e.g. ...&token=abc
            // becomes ...&token=***.
            log.debug("登录 请求转发URL" + redirectTokenUrl.replaceAll("token=[^&]*", "token=***"));
        }
        response.sendRedirect(redirectTokenUrl);
    }


    /**
     * 移动端授权码登录
     */
    @AutoLog(value = "Oauth2-移动端登录", logType= 1, operateType = 1)
    @GetMapping("/oauthMobileLogin")
    public void oauthMobileLogin(LoginModel loginModel,HttpServletResponse response) throws IOException {
        // Mobile twin of oauthLogin, driven by the mobile app settings and redirecting to the
        // mobile front end. Only the handling of the state differs.
        log.info("loginMobileModel登录："+ JSONObject.toJSONString(loginModel));

        String auUserId = "";

        AuthenticationClient authentication=null;
        //登入不成功返回OA
        String redirectTokenUrl="";
        AuthenticationClientOptions clientOptions=new AuthenticationClientOptions();
        clientOptions.setAppId(appMobileId);
        clientOptions.setAppSecret(appMobileSecret);
        clientOptions.setAppHost(appMobileHost);
        try {
            authentication=new AuthenticationClient(clientOptions);
            if(loginModel==null ||StringUtils.isBlank(loginModel.getCode())){
                log.info("loginMobileModel登录重定向");
                // The fixed fallback state matches none of the markers below, so it ends in the
                // plain /mobile?token= redirect.
                response.sendRedirect(getOaMobileUrl("123"));
                return;
            }
            Object res = authentication.getAccessTokenByCode(loginModel.getCode());
            OIDCTokenResponse tokenobj = (OIDCTokenResponse) res;
            Object accessTokenUser = authentication.getUserInfoMapByAccessToken(tokenobj.getAccessToken());

            Map userobj= (Map) accessTokenUser;
            Object empNumber = userobj.get("emp_number");
            log.info("loginMobileModel登录empNumber："+ empNumber);
            if(ObjectUtil.isEmpty(empNumber)){
                log.info("loginMobileModel登录State："+ loginModel.getState());
                redirectTokenUrl=getOaMobileUrl(URLDecoder.decode(loginModel.getState(),"UTF-8"));
            }else {
                auUserId = userobj.get("emp_number").toString();
            }

        }  catch (RuntimeException exception) {
            log.debug("code"+loginModel.getCode()+"登录异常"+exception.getMessage());
            try {
                //描述信息
                JSONObject errorObject=JSONObject.parseObject(exception.getMessage());
                if(errorObject.getString("error_description").equals("授权码无效或已过期")){
                    redirectTokenUrl=getOaMobileUrl(URLDecoder.decode(loginModel.getState(),"UTF-8"));
                }else {
                    throw new RuntimeException(exception);
                }
            }catch (Exception e){
                throw new ELSBootException(exception);
            }
        } catch (ParseException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        log.info("loginMobileModel登录auUserId："+ auUserId);
        if(StringUtils.isBlank(redirectTokenUrl)){
            log.info("loginMobileModel登录auUserId1："+auUserId);

            ElsSubAccount elsSubAccount=elsSubAccountService.getUserByAccountNo(auUserId);
            Result<JSONObject> jsonObject=new Result<>();

            //清空用户登录Token缓存
            pwSecurityService.setRepeatLoginToken(elsSubAccount.getElsAccount(),elsSubAccount.getSubAccount());
            userInfoUsers(elsSubAccount,jsonObject);
            // The markers are the same as on the web, but here only "mobile" triggers Base64
            // decoding.
            if(loginModel.getState().contains("redirect") || loginModel.getState().contains("isAudit")|| loginModel.getState().contains("mobile")  ){
                String originalText="";
                // Only the decoded payload is kept; the text before "=" is discarded. The result
                // is appended after the token, so it should begin with "&". For example, a payload
                // decoding to "&page=1" gives /mobile?token=T&page=1.
                if(loginModel.getState().contains("mobile")){
                    String [] split=loginModel.getState().split("=");
                    String encodedText = split[1];
                    // 创建Base64解码器
                    Base64.Decoder decoder = Base64.getDecoder();
                    // 解码文本
                    byte[] decodedBytes = decoder.decode(encodedText);
                    originalText= new String(decodedBytes);
                }else {
                    // A redirect or isAudit state without "mobile" is appended as is after the
                    // token.
                    originalText=loginModel.getState();
                }
                String decode = URLDecoder.decode(originalText,"UTF-8");
                log.info("loginMobileModel登录decode redirect："+ decode);
                redirectTokenUrl = address+"/mobile?token="+jsonObject.getResult().getString("token") + URLDecoder.decode(originalText,"UTF-8");
            }else {
                String decode = URLDecoder.decode(loginModel.getState(),"UTF-8");
                log.info("loginMobileModel登录decode："+ decode);
                redirectTokenUrl = address+"/mobile?token="+jsonObject.getResult().getString("token");
            }
            log.debug("登录 请求转发URL" + redirectTokenUrl.replaceAll("token=[^&]*", "token=***"));
        }
        // Both outcomes, a retry at the provider or the front end with a token, leave through this
        // single redirect.
        response.sendRedirect(redirectTokenUrl);
    }
    /**
     * 根据code授权码获取token
     */
    @AutoLog(value = "Oauth2-客户端获取token", logType=2, operateType = 1)
    @PostMapping("/token")
    public Result<?> getToken(@RequestBody AuthCodeModel codeModel) throws IOException {

        // Token endpoint for outside clients. All three fields are required, and each blank one is
        // rejected with a translated message naming it.
        String account=codeModel.getClientId();
        String secret=codeModel.getSecret();
        String authCode=codeModel.getAuthCode();
        if (StrUtil.isBlank(account)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", new String[]{"clientId"}));
        }
        if (StrUtil.isBlank(secret)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", new String[]{"secret"}));
        }
        if (StrUtil.isBlank(authCode)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", new String[]{"authCode"}));
        }
        ElsSubAccount elsSubAccount=elsSubAccountService.getUserByAccount(account);
        if (elsSubAccount==null) {
            throw new ELSBootException(I18nUtil.translate("i18n_title_ClientIdDoesNotExist", "Client Id不存在！"));
        }
        // The client secret is hashed like a login password, using the account name and stored
        // salt, and must equal the stored hash. In effect, the secret is the account's password.
        String userpassword = PasswordUtil.encrypt(account, secret, elsSubAccount.getSalt());
        String syspassword =elsSubAccount.getPassword();
        if(!syspassword.equals(userpassword)) {
            throw new ELSBootException("secret " + I18nUtil.translate("i18n_alert_error", "错误！"));
        }
        // The auth code must already be present in Redis under OAUTH2_AUTH_CODE_KEY. The account
        // stored with the code, not the client account, is the one the token is issued for.
        ElsSubAccount subAccount = (ElsSubAccount) redisUtil.get(OAUTH2_AUTH_CODE_KEY + authCode);
        if (subAccount == null) {
            throw new ELSBootException("authCode " + I18nUtil.translate("i18n_alert_WWWWWWIKXW_2e6f223f", "已失效！"));
        }
        // Deleted before the token is issued, so a code cannot be replayed even if a later step
        // fails.
        redisUtil.del(OAUTH2_AUTH_CODE_KEY + authCode);
        // The JWT subject is elsAccount_subAccount, signed with that account's password hash. The
        // token is stored only under OAUTH2_TOKEN_KEY, not under the sys:token: keys that
        // userInfoUsers writes.
        String token = JwtUtil.sign(subAccount.getElsAccount()+ "_" + subAccount.getSubAccount(), subAccount.getPassword());
        // access_token令牌有效期：单位秒
        redisUtil.set(OAUTH2_TOKEN_KEY + token, subAccount, 1800L);
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        return Result.ok(obj);
    }

    /**
     * 获取用户信息
     */
    @AutoLog(value = "Oauth2-获取用户信息", logType=2, operateType = 1)
    @GetMapping("/userInfo")
    public Result<?> userInfo(@RequestParam(name="token",required=true) String token) throws IOException {
        //token验证
        ElsSubAccount subAccount = (ElsSubAccount) redisUtil.get(OAUTH2_TOKEN_KEY + token);
        // Reading does not remove or extend the entry. The token stays usable until its
        // 1800-second expiry.
        if (subAccount == null) {
            throw new ELSBootException("token" + I18nUtil.translate("i18n_alert_WWWWWWIKXW_2e6f223f", "已失效！"));
        }
        // Returns only ID, avatar, account names, phone and email, never the password or salt held
        // in the cached account.
        JSONObject obj = new JSONObject();
        obj.put("id",subAccount.getId());
        obj.put("avatar",subAccount.getAvatar());
        obj.put("elsAccount",subAccount.getElsAccount());
        obj.put("subAccount",subAccount.getSubAccount());
        obj.put("phone",subAccount.getPhone());
        obj.put("email",subAccount.getEmail());
        JSONObject object = new JSONObject();
        object.put("userInfo", obj);
        return Result.ok(object);
    }

    /**
     * Creates the session for a matched account and writes the login payload into the caller's
     * result, which is also returned. The web and mobile callbacks read the token from that result
     * after this call.
     */
    private Result<JSONObject> userInfoUsers(ElsSubAccount sysUser ,Result<JSONObject> result ){
        //check license
        LicenseUtil licenseUtil = SpringContextUtils.getBean(LicenseUtil.class);
        // The license check runs before any token or Redis entry is created.
        licenseUtil.check();

        String syspassword = sysUser.getPassword();
        String elsAccount = sysUser.getElsAccount();
        String subAccount = sysUser.getSubAccount();
        // 生成token
        String token = JwtUtil.sign(elsAccount+ "_" + subAccount, syspassword);
        // 设置token缓存有效时间
        redisUtil.set("sys:token:" + token, token);
        redisUtil.expire("sys:token:" + token, 3600000L*SysUtil.getExpireTimeBase()/1000L);
        redisUtil.set("sys:token:" + elsAccount+ "_" + subAccount, token);
        redisUtil.expire("sys:token:" + elsAccount+ "_" + subAccount, 3600000L*SysUtil.getExpireTimeBase()/1000L);
        String adminFlag = userRoleService.getAdminFlag(elsAccount, subAccount);
        //管理员标识存入redis   默认48小时
        redisUtil.set("sys:token:role:" + token, adminFlag, 60 * 60 * 48);

        //平台设置信息
        List<ElsCompanySetDTO> list = baseRpcService.getCompanySetList(elsAccount);
        setLogo(list, elsAccount);
        JSONObject companySetObj = getObjBySet(list);


        // 获取用户部门信息
        ElsSubAccountVO elsSubAccountVO = new ElsSubAccountVO();
        // All fields are copied, including password and salt. They are cleared on the VO further
        // down before it is returned.
        BeanUtils.copyProperties(sysUser, elsSubAccountVO);

        // 获取访问地址
        StaticConfig staticConfig = SpringContextUtils.getBean(StaticConfig.class);
        Map<String, String> config = staticConfig.getConfig();
        elsSubAccountVO.setSerivceUrl(config.get("service.address"));

        //获取当前用户登录默认部门信息
        String orgCode = elsSubAccountVO.getOrgCode();
        if (StringUtils.isNotBlank(orgCode)) {
            // Codes are kept in stored order, and codes without a department are dropped. For
            // example, orgCode "A,B" with only A mapped to "Dept A" gives "Dept A".
            List<String> orgCodeList = Arrays.asList(orgCode.split(","));
            Map<String, String> orgMap = systemInvokeOrganizationInfoRpcService.listDeptOrganization(orgCodeList);
            String org = orgCodeList.stream().filter(orgMap::containsKey).map(orgMap::get).collect(Collectors.joining(","));
            elsSubAccountVO.setOrgCode_dictText(org);
        }
        // 获取用户导航偏好配置
        List<PersonalSetting> personalSettingList = personalSettingService.querySettingBySubAccount(elsAccount, subAccount);
        if (CollUtil.isNotEmpty(personalSettingList)) {
            // Only the first setting whose receive type is NAV is used, and its isReceive value is
            // stored as a string.
            Optional<PersonalSetting> firstPersonalSetting = personalSettingList.stream().filter(setting -> "NAV".equals(setting.getReceiveType())).findFirst();
            if (firstPersonalSetting.isPresent()) {
                elsSubAccountVO.setPreferenceNav(String.valueOf(firstPersonalSetting.get().getIsReceive()));
            }
        }
        List<SubaccountOrg> subaccountOrgList = subaccountOrgService.selectByMainId(sysUser.getId());
        // Clears the sensitive copied fields so the returned userInfo carries no password, salt or
        // secret.
        elsSubAccountVO.setPassword(null);
        elsSubAccountVO.setSalt(null);
        elsSubAccountVO.setSecret(null);
        // The org and currency maps are each computed twice, once for the VO and once for the
        // top-level payload, so they cost two sets of RPC calls.
        elsSubAccountVO.setUserOrg(getUserOrg(subaccountOrgList));
        elsSubAccountVO.setUserCurreny(getCurreny(subaccountOrgList));
        elsSubAccountVO.setPurchaseAccount(SysUtil.getPurchaseAccount());
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        obj.put("userInfo", elsSubAccountVO);
        obj.put("companySet", companySetObj);
        obj.put("srmVersion", version);
        obj.put("userOrg", getUserOrg(subaccountOrgList));
        obj.put("userCurreny", getCurreny(subaccountOrgList));
        result.setResult(obj);
        result.success("登录成功");
        JwtToken jwtToken = new JwtToken(token);
        // Logs the JWT into the Shiro subject of the current request, so later calls in the same
        // request run as this user.
        SecurityUtils.getSubject().login(jwtToken);
        return result;
    }

    /**
     * 获取用户当前范围币种数据
     * @param subaccountOrgList
     * @return
     */
    private JSONObject getCurreny(List<SubaccountOrg> subaccountOrgList){
        // Maps company codes to charge currencies. The list must be non-null, and an empty list or
        // one without companyCode entries gives an empty object without any RPC call.
        JSONObject object = new JSONObject();
        if(subaccountOrgList.isEmpty()){
            return object;
        }
        // Keeps distinct org codes of category companyCode. For example, [companyCode C1,
        // companyCode C1, dept D1] gives [C1].
        List<String> collect = subaccountOrgList.stream().filter(item -> StringUtils.isNotBlank(item.getOrgCategoryCode()) && StringUtils.isNotBlank(item.getOrgCode()) && "companyCode".equals(item.getOrgCategoryCode())).map(SubaccountOrg::getOrgCode).distinct().collect(Collectors.toList());
        if(CollectionUtils.isEmpty(collect)){
            return object;
        }
        // The account of the first entry is used for the whole lookup, so the entries are expected
        // to belong to one account.
        List<PurchaseOrganizationInfoDTO> purchaseOrganizationInfoDTOS = systemInvokeOrganizationInfoRpcService.listByElsAccountAndCode(subaccountOrgList.get(0).getElsAccount(), collect);
        if(!CollectionUtils.isEmpty(purchaseOrganizationInfoDTOS)){
            for (PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO : purchaseOrganizationInfoDTOS) {
                // Companies with a blank currency are left out, so {"C1":"CNY"} may list fewer
                // codes than were queried.
                if(StringUtils.isNotBlank(purchaseOrganizationInfoDTO.getChargeCurrency())){
                    object.put(purchaseOrganizationInfoDTO.getOrgCode(),purchaseOrganizationInfoDTO.getChargeCurrency());
                }
            }
        }
        return object;
    }

    /**
     * 封装主责部门
     * @return
     */
    private JSONObject getUserOrg(List<SubaccountOrg> subaccountOrgList){
        // Groups org codes by category. For each category, it stores the first code and a "List"
        // key with all codes in input order. For example,
        // [(companyCode,C1),(companyCode,C2),(dept,D1)] gives {companyCode:C1,
        // companyCodeList:[C1,C2], dept:D1, deptList:[D1]}.
        JSONObject object = new JSONObject();
        if(subaccountOrgList.isEmpty()){
            return object;
        }
        // Collectors.groupingBy rejects null keys, so every entry needs a non-null category code.
        Map<String, List<SubaccountOrg>> orgMap = subaccountOrgList.stream().collect(Collectors.groupingBy(SubaccountOrg::getOrgCategoryCode));
        for (String orgCategoryCode : orgMap.keySet()) {
            JSONArray orgCodeArray = new JSONArray();
            List<SubaccountOrg> list = orgMap.get(orgCategoryCode);
            object.put(orgCategoryCode,list.get(0).getOrgCode());
            for (SubaccountOrg org : list) {
                orgCodeArray.add(org.getOrgCode());
            }
            object.put(orgCategoryCode+"List",orgCodeArray);
        }
        return object;
    }

    /**
     * 获取平台设置信息
     * @param list
     * @return
     */
    private JSONObject getObjBySet(List<ElsCompanySetDTO> list) {
        // A null list gives an empty object. With duplicate item codes, the last entry wins.
        JSONObject result = new JSONObject();
        if (list != null) {
            for (ElsCompanySetDTO set : list) {
                result.put(set.getItemCode(), set.getDefaultValue());
            }
        }
        return result;
    }

    /**
     * 设置LOGO标识
     *
     * @param list
     * @param elsAccount
     */
    private void setLogo(List<ElsCompanySetDTO> list, String elsAccount) {
        // Adds the company name, short name and logo for elsAccount to the settings list.
        ElsTenant byElsAccount = elsTenantService.findByElsAccount(elsAccount);
        //云平台逻辑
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
            //单体逻辑
            Map<String, String> map = elsSubAccountService.getLogoSetByElsAccount(SysUtil.getPurchaseAccount());
            String companyLogo = null, companyName = byElsAccount.getCompanyName(), companyShortName = byElsAccount.getCompanyShortName();
            if (map != null && map.containsKey("enterprise_logo") && StrUtil.isNotBlank(map.get("enterprise_logo"))) {
                companyLogo = map.get("enterprise_logo");
            }
            if (map != null && map.containsKey("alias") && StrUtil.isNotBlank(map.get("alias"))) {
                companyShortName = map.get("alias");
            }
            if (map != null && map.containsKey("name") && StrUtil.isNotBlank(map.get("name"))) {
                companyName = map.get("name");
            }
            buildCompanySet(list, companyLogo, companyName, companyShortName);
        }
    }

    /**
     * Appends three entries in the fixed order short name, logo, full name. Null values become ""
     * so every key is present in the flattened company settings.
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


}
