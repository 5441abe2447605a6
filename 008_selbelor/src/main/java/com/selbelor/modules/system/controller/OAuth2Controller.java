/*
 * Runs a login flow for an outside client. oauthLogin checks a sub-account's credentials and then
 * either issues a one-time authorization code or a signed token, which it appends to the caller's
 * redirect address. Codes and tokens are kept in Redis under separate key prefixes, each mapped to
 * the account entity with a 30 * 60 lifetime. getToken checks the client's own credentials and
 * then exchanges a code for a token, deleting the code so it works only once. userInfo reads the
 * account back from a token entry, so the expected order is oauthLogin, then getToken for code
 * responses, then userInfo.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.model.AuthCodeModel;
import com.selbelor.modules.system.model.LoginModel;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.common.util.I18nUtil;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * OAuth认证用户登录
 */
@RestController
@RequestMapping("/oauth2")
public class OAuth2Controller {

    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * The full key is this prefix plus the generated code; oauthLogin writes it and getToken reads
     * and deletes it.
     */
    private static final String OAUTH2_AUTH_CODE_KEY = "sys:oauth2:authCode:";
    /**
     * oauthLogin and getToken both write these entries and userInfo reads them; userInfo checks
     * only that the entry exists, so the entry's lifetime is what bounds a token's use here.
     */
    private static final String OAUTH2_TOKEN_KEY = "sys:oauth2:token:";

    /**
     * 验证客户端ID接口
     * @param clientId
     * @return
     * @throws IOException
     */
    @GetMapping("/chekClient")
    public Result<?> chekClient(@RequestParam(name = "clientId", required = true) String clientId) throws IOException {
        // Existence is reported as the string "true" or "false" inside a successful result, so an
        // unknown client never produces an error response.
        ElsSubAccount elsSubAccount = elsSubAccountService.getUserByAccount(clientId);
        if (elsSubAccount == null) {
            return Result.ok("false");
        }
        return Result.ok("true");
    }

    /**
     * 用户登录接口（客户端）
     * @return
     * @throws IOException
     */
    @AutoLog(value = "Oauth2-客户端登录", logType = 1, operateType = 1)
    @RequestMapping("/oauthLogin")
    public Result<?> oauthLogin(LoginModel loginModel, HttpServletResponse response) throws IOException {

        String elsAccount = loginModel.getElsAccount();
        if (StrUtil.isBlank(elsAccount)) {
            throw new ELSBootException("ELS " + I18nUtil.translate("i18n_alert_WWWWeyxOLVW_2e08006c", "账号不能为空！"));
        }
        String subAccount = loginModel.getSubAccount();
        if (StrUtil.isBlank(subAccount)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyxOLVW_f991eeb0", "子账号不能为空！"));
        }
        String password = loginModel.getPassword();
        if (StrUtil.isBlank(password)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_woxOLVW_1019ccd6", "密码不能为空！"));
        }
        // Accounts are stored under a combined name; for example, elsAccount 100 and subAccount
        // admin look up "100_admin".
        String account = elsAccount + "_" + subAccount;
        ElsSubAccount elsSubAccount = elsSubAccountService.getUserByAccount(account);
        if (elsSubAccount == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jDxMKW_782540b3", "用户不存在！"));
        }
        //密码验证
        String userpassword = PasswordUtil.encrypt(account, password, elsSubAccount.getSalt());
        String syspassword = elsSubAccount.getPassword();
        if (!syspassword.equals(userpassword)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_eywoxiR_3588a46c", "账号或密码不正确！"));
        }
        //校验用户是否有效
        if (CommonConstant.DEL_FLAG_1.intValue() == elsSubAccount.getDeleted()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_rjDIdXW_d3c8a06b", "该用户已注销！"));
        }
        if (CommonConstant.USER_FREEZE.equals(elsSubAccount.getStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_rjDIOyW_d35fed0b", "该用户已冻结！"));
        }
        // The code or token is appended with "&", so this address is expected to already carry a
        // query string.
        String redirectUri = loginModel.getRedirectUri();
        //组装跳转地址
        String responseType = loginModel.getResponseType();
        // Any other response type, including a missing one, falls through to issuing a token
        // directly.
        if ("code".equals(responseType)) {
            String authCode = UUIDGenerator.generate();
            // The code maps to the whole account entity for 30 * 60 (1800) units of RedisUtil's
            // expiry; getToken later signs its token from this cached entity.
            redisUtil.set(OAUTH2_AUTH_CODE_KEY + authCode, elsSubAccount, 30* 60);
            redirectUri += "&authCode=" + authCode;
        } else {
            // The token is signed over the combined account name and the stored password value,
            // then registered in Redis so userInfo can resolve it.
            String token = JwtUtil.sign(account, syspassword);
            redisUtil.set(OAUTH2_TOKEN_KEY + token, elsSubAccount, 30* 60);
            redirectUri += "&token="+ token;
        }
        return Result.ok(redirectUri);
    }

    /**
     * 客户端获取Token
     */
    @AutoLog(value = "Oauth2-客户端获取token", logType = 2, operateType = 1)
    @PostMapping(value = "/token")
    public Result<?> getToken(@RequestBody AuthCodeModel codeModel) throws IOException {

        // The clientId is the client's own account, which authenticates separately from the user
        // whose code is being redeemed.
        String account = codeModel.getClientId();
        String secret = codeModel.getSecret();
        String authCode = codeModel.getAuthCode();

        if (StrUtil.isBlank(account)) {
            throw new ELSBootException("clientId " + I18nUtil.translate("i18n_alert_WWWWWWWWWxOLVW_c2c7a97", "不能为空！"));
        }
        if (StrUtil.isBlank(secret)) {
            throw new ELSBootException("secret " + I18nUtil.translate("i18n_alert_WWWWWWWWWxOLVW_c2c7a97", "不能为空！"));
        }
        if (StrUtil.isBlank(authCode)) {
            throw new ELSBootException("authCode " + I18nUtil.translate("i18n_alert_WWWWWWWWWxOLVW_c2c7a97", "不能为空！"));
        }
        ElsSubAccount elsSubAccount = elsSubAccountService.getUserByAccount(account);
        if (elsSubAccount == null) {
            throw new ELSBootException("clientId" + I18nUtil.translate("i18n_alert_WWWWWWWWWWWxMKW_521eb977", " 不存在！"));
        }
        //密码验证
        String userpassword = PasswordUtil.encrypt(account, secret, elsSubAccount.getSalt());
        String syspassword = elsSubAccount.getPassword();
        if (!syspassword.equals(userpassword)) {
            throw new ELSBootException("secret " + I18nUtil.translate("i18n_alert_error", "错误！"));
        }
        // Reading and then deleting makes the code single-use: a repeated, unknown or expired code
        // finds nothing and fails with the same expired error.
        ElsSubAccount subAccount = (ElsSubAccount)redisUtil.get(OAUTH2_AUTH_CODE_KEY + authCode);
        redisUtil.del(OAUTH2_AUTH_CODE_KEY + authCode);
        if (subAccount == null) {
            throw new ELSBootException("authCode" + I18nUtil.translate("i18n_alert_WWWWWWIKXW_2e6f223f", "已失效！"));
        }
        // The token subject is rebuilt from the cached user's fields, so it names the user who
        // logged in, not the client.
        String token = JwtUtil.sign(subAccount.getElsAccount() + "_" + subAccount.getSubAccount(), subAccount.getPassword());
        redisUtil.set(OAUTH2_TOKEN_KEY + token, subAccount, 30* 60);
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        return Result.ok(obj);
    }

    /**
     * 通过Token获取用户信息
     * @param token
     * @return
     * @throws IOException
     */
    @AutoLog(value = "Oauth2-获取用户信息", logType = 2, operateType = 1)
    @GetMapping("/userInfo")
    public Result<?> userInfo(@RequestParam(name = "token", required = true) String token) throws IOException {
        // This is a lookup only; a token that was never stored or whose entry has expired is
        // rejected.
        ElsSubAccount subAccount = (ElsSubAccount)redisUtil.get(OAUTH2_TOKEN_KEY+ token);
        if (subAccount == null) {
            throw new ELSBootException("Token" + I18nUtil.translate("i18n_alert_WWWWWWIKXW_2e6f223f", "已失效"));
        }
        //用户基本信息
        JSONObject obj = new JSONObject();
        // Only basic profile fields are returned, nested under "userInfo" in the result.
        obj.put("id", subAccount.getId());
        obj.put("avatar", subAccount.getAvatar());
        obj.put("elsAccount",subAccount.getElsAccount());
        obj.put("subAccount", subAccount.getSubAccount());
        obj.put("phone", subAccount.getPhone());
        obj.put("email", subAccount.getEmail());

        JSONObject object = new JSONObject();
        object.put("userInfo", obj);

        return Result.ok(object);
    }
}
