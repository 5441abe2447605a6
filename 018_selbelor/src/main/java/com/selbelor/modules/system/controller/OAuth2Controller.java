/*
 * Implements an OAuth2-style login over sub-accounts, with Redis as the only state shared between
 * requests. oauthLogin checks a user's credentials and then either stores the account under a
 * random authorization code or signs a token and stores the account under it, and it appends the
 * code or token to the caller's redirect URI. getToken authenticates a client, redeems a code once
 * and issues a token. userInfo turns a stored token back into profile fields. The expected order
 * is oauthLogin with response type "code", then /token, then /userInfo.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.model.AuthCodeModel;
import com.selbelor.modules.system.model.LoginModel;
import com.selbelor.modules.system.service.ElsSubAccountService;

import javax.servlet.http.HttpServletResponse;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc OAuth2
 */
@RestController
@RequestMapping("/oauth2")
public class OAuth2Controller {
   
	/**
	 * The same lookup by account string resolves both end users and OAuth clients.
	 */
	@Autowired
	private ElsSubAccountService elsSubAccountService;
	@Autowired
	private RedisUtil redisUtil;
	
    /**
     * The code prefix is written by oauthLogin and read and deleted by getToken. The token prefix
     * is written by oauthLogin and getToken, and read by userInfo.
     */
    private static final String OAUTH2_AUTH_CODE_KEY = "sys:oauth2:authCode:";
	private static final String OAUTH2_TOKEN_KEY = "sys:oauth2:token:";
		
	/**
	 * Does not fail for an unknown client: it returns a successful result whose data is the string
	 * "true" or "false", so callers must inspect that data.
	 */
	@GetMapping("/chekClient")
    public Result<?> chekClient(@RequestParam(name="clientId",required=true) String clientId) throws IOException {
		ElsSubAccount eElsSubAccount = elsSubAccountService.getUserByAccount(clientId);
        if(eElsSubAccount == null) {
        	return Result.ok("false");
        }else {
        	return Result.ok("true");
        }
    }
   
	@AutoLog(value = "Oauth2-客户端登录", logType=1, operateType=1)
	@PostMapping("/oauthLogin")
    public Result<?> oauthLogin(LoginModel loginModel, HttpServletResponse response) throws IOException {
		
		String elsAccount = loginModel.getElsAccount();
		if(StrUtil.isBlank(elsAccount)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_ICWWWeyxOLV_356925cd","ELS账号不能为空！"));
		}
		String subAccount = loginModel.getSubAccount();
		if(StrUtil.isBlank(subAccount)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyxOLVW_f991eeb0","子账号不能为空！"));
		}
		String password = loginModel.getPassword();
		if(StrUtil.isBlank(password)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_woxOLVW_1019ccd6","密码不能为空！"));
		}
		
		// The lookup key joins the two accounts with an underscore, for example "1000" and "admin"
		// give "1000_admin". getToken passes clientId to the same lookup unchanged, so clientId
		// takes this joined form.
		String account = elsAccount + "_" + subAccount;
		//1. 校验用户是否有效
		ElsSubAccount elsSubAccount = elsSubAccountService.getUserByAccount(account);
		if(elsSubAccount==null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_jDxMKW_78263f93","用户不存在！"));
		}
		// The password is checked by hashing the input with the account string and the stored
		// salt, then comparing the result to the stored hash.
		String userpassword = PasswordUtil.encrypt(account,password,elsSubAccount.getSalt());
		String syspassword = elsSubAccount.getPassword();
		if (!syspassword.equals(userpassword)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_jDRSwoNSW_d7a449f8","用户名或密码错误！"));
		}
		// The deleted and frozen checks run only after the password matches, so only a caller who
		// knows the password sees these messages.
		if(CommonConstant.DEL_FLAG_1.intValue() == elsSubAccount.getDeleted().intValue()) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_rjDIdXW_d3c8a06b","该用户已注销！"));
		}
		if(CommonConstant.USER_FREEZE.equals(elsSubAccount.getStatus())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_rjDIOyW_d35fed0b","该用户已冻结！"));
		}
		
		String redirectUri = loginModel.getRedirectUri();
		String responseType = loginModel.getResponseType();
		// Any other response type, including a missing one, takes the token branch.
		if("code".equals(responseType)) {
            // A random code maps to the whole account object in Redis until getToken redeems it.
            String authCode = UUIDGenerator.generate();
            redisUtil.set(OAUTH2_AUTH_CODE_KEY + authCode, elsSubAccount, 0L);
            // Parameters are appended with "&", so redirectUri is expected to already contain a
            // query string.
            redirectUri = redirectUri + "&authCode=" + authCode;
        }else {
        	String token = JwtUtil.sign(elsAccount, subAccount, syspassword);
        	redisUtil.set(OAUTH2_TOKEN_KEY + token, elsSubAccount, 0L);
        	redirectUri = redirectUri + "&token=" + token;
        }
		// The URI is returned as data rather than sent as an HTTP redirect, so the client must
		// navigate to it itself.
		return Result.ok(redirectUri);
    }  
	
	@AutoLog(value = "Oauth2-客户端获取token", logType=2, operateType=1)
	@PostMapping("/token")
    public Result<?> getToken(@RequestBody AuthCodeModel codeModel) throws IOException {
		
		// The client is itself a sub-account: clientId is looked up as an account and secret is
		// checked like a password.
		String account = codeModel.getClientId();
		String secret = codeModel.getSecret();
		String authCode = codeModel.getAuthCode();
		
		if(StrUtil.isBlank(account)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", new String[]{"clientId"}));
		}
		if(StrUtil.isBlank(secret)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", new String[]{"secret"}));
		}
		if(StrUtil.isBlank(authCode)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", new String[]{"authCode"}));
		}

		ElsSubAccount elsSubAccount = elsSubAccountService.getUserByAccount(account);
		if(elsSubAccount==null) {
			throw new ELSBootException(I18nUtil.translate("i18n_title_ClientIdDoesNotExist","Client Id不存在！"));
		}
		String userpassword = PasswordUtil.encrypt(account,secret,elsSubAccount.getSalt());
		String syspassword = elsSubAccount.getPassword();
		if (!syspassword.equals(userpassword)) {
			throw new ELSBootException("secret " + I18nUtil.translate("i18n_alert_error","错误！"));
		}
		
		ElsSubAccount subAccount = (ElsSubAccount) redisUtil.get(OAUTH2_AUTH_CODE_KEY+authCode);
		if(subAccount == null) {
			throw new ELSBootException("authCode " + I18nUtil.translate("i18n_alert_WWWWWWIKXW_2e6f223f","已失效！"));
		}
		// Deleting the key right after a successful read makes each code single-use, so a second
		// redemption hits the null branch above.
		redisUtil.del(OAUTH2_AUTH_CODE_KEY+authCode);
		
		// The token is signed from the cached user's fields, not from the client's, so it
		// identifies the user who logged in.
		String token = JwtUtil.sign(subAccount.getElsAccount(), subAccount.getSubAccount(), subAccount.getPassword());
    	redisUtil.set(OAUTH2_TOKEN_KEY + token, subAccount, 0L);
    	
    	JSONObject obj = new JSONObject();
		obj.put("token", token);
        return Result.ok(obj);
    }  
	
	@AutoLog(value = "Oauth2-获取用户信息", logType=2, operateType=1)
	@GetMapping("/userInfo")
    public Result<?> userInfo(@RequestParam(name="token",required=true) String token) throws IOException {
		// Validity rests only on the Redis entry, so a token with no stored entry is rejected
		// whatever it contains.
		ElsSubAccount subAccount = (ElsSubAccount) redisUtil.get(OAUTH2_TOKEN_KEY+token);
		if(subAccount == null) {
			throw new ELSBootException("token" + I18nUtil.translate("i18n_alert_WWWWWWIKXW_2e6f223f","已失效！"));
		}
		JSONObject obj = new JSONObject();
		obj.put("id", subAccount.getId());
		obj.put("avatar", subAccount.getAvatar());
		obj.put("elsAccount", subAccount.getElsAccount());
		obj.put("subAccount", subAccount.getSubAccount());
		obj.put("phone", subAccount.getPhone());
		obj.put("email", subAccount.getEmail());
		// The profile is nested under one key, giving data shaped like {userInfo: {id, avatar,
		// elsAccount, subAccount, phone, email}}.
		JSONObject object = new JSONObject();
		object.put("userInfo", obj);
        return Result.ok(object);
    }
		 
}
