/*
 * Implements a small OAuth2-style login flow backed by Redis. oauthLogin checks a sub-account's
 * credentials and then, depending on responseType, either stores the account under a random auth
 * code or signs a JWT and stores the account under that token, appending the value to the caller's
 * redirectUri. getToken exchanges a stored auth code, together with the client's own account and
 * secret, for a token, and deletes the code so it can be redeemed only once. userInfo reads the
 * account cached under a token and returns selected profile fields, while chekClient only reports
 * whether an account exists.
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

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/oauth2")
public class OAuth2Controller {

	@Autowired
	private ElsSubAccountService elsSubAccountService;
	@Autowired
    private RedisUtil redisUtil;
	
	/**
	 * Prefix for Redis keys that map an auth code to the ElsSubAccount it was issued for.
	 * oauthLogin writes these keys, and getToken reads and then deletes them.
	 */
	private static final String OAUTH2_AUTH_CODE_KEY = "sys:oauth2:authCode:";
	/**
	 * Prefix for Redis keys that map a token to its ElsSubAccount. oauthLogin and getToken write
	 * these keys and userInfo reads them, so all three must use the same prefix.
	 */
	private static final String OAUTH2_TOKEN_KEY = "sys:oauth2:token:";
	/**
	 * 检查 clientId 对应的账号是否存在
	 * - 不存在返回 "false"
	 * - 存在返回 "true"
	 */
	@GetMapping(value = "/chekClient")
	public Result<?> chekClient(@RequestParam(name="clientId",required=true) String clientId) throws IOException {
		// The answer comes back as the string "true" or "false" inside a successful Result, not as
		// an error, so callers must inspect the payload.
		ElsSubAccount account = elsSubAccountService.getUserByAccount(clientId);
		if(account==null) {
			return Result.ok("false");
		}
		return Result.ok("true");
	}
	
	/**
	 * Oauth2 登录入口
	 * 校验通过后，按 responseType 生成 authCode 或 token，拼接到客户端传过来的 redirectUri 返回
	 * 校验失败则抛出异常提示
	 */
    @AutoLog(value = "Oauth2-客户端登录", logType = 1, operateType = 1)
	@RequestMapping(value = {"/oauthLogin"})
	public Result<?> oauthLogin(LoginModel loginModel,HttpServletResponse response) throws IOException {
		//账号
	    String elsAccount = loginModel.getElsAccount();
	    if(StrUtil.isBlank(elsAccount)) {
	    	throw new ELSBootException("ELS 账号不能为空！");
	    }
	    String subAccount = loginModel.getSubAccount();
	    if(StrUtil.isBlank(subAccount)) {
	    	throw new ELSBootException("子账号不能为空！");
	    }
	    String password = loginModel.getPassword();
	    if(StrUtil.isBlank(password)) {
	    	throw new ELSBootException("密码不能为空！");
	    }
	    // Accounts are looked up by the combined key elsAccount_subAccount, so "100000" and
	    // "admin" give "100000_admin". The same string is passed to PasswordUtil.encrypt, so the
	    // hash is computed over the same key the account is found by.
	    String account = elsAccount+"_"+subAccount; 
	    ElsSubAccount elsSubAccount = elsSubAccountService.getUserByAccount(account);
		if(elsSubAccount==null) {
			throw new ELSBootException("用户不存在！");
		}
		// The submitted password is hashed with the account key and the stored salt, then compared
		// with the stored hash. Because this check runs first, a wrong password is reported before
		// deleted or frozen status.
		String userpassword = PasswordUtil.encrypt(account, password, elsSubAccount.getSalt());
		String syspassword = elsSubAccount.getPassword();
		if (!syspassword.equals(userpassword)) {
			throw new ELSBootException("用户名或密码错误！");
		}
		if(CommonConstant.DEL_FLAG_1 == elsSubAccount.getDeleted()){
			throw new ELSBootException("该用户已注销！");
		}
		if(CommonConstant.USER_FREEZE.equals(elsSubAccount.getStatus())){
			throw new ELSBootException("该用户已冻结！");
		}
		String redirectUri = loginModel.getRedirectUri();
		String responseType = loginModel.getResponseType();
		// Any responseType other than exactly "code", including null, takes the token branch.
		if("code".equals(responseType)) {//客户端 使用code模式
			String authCode = UUIDGenerator.generate();
			redisUtil.set(OAUTH2_AUTH_CODE_KEY+authCode, elsSubAccount,14400L);
			// The code is joined with a literal "&" and no "?" is ever added, so the parameter is
			// simply appended to the redirectUri as given.
			redirectUri = redirectUri + "&authCode="+authCode;
		}else {//客户端 使用token模式
			// The JWT is signed over the account key with the stored password hash as its secret.
			// The cache entry uses the same 14400 expiry argument as auth codes.
			String token = JwtUtil.sign(account, syspassword);
			redisUtil.set(OAUTH2_TOKEN_KEY+token, elsSubAccount,14400L);	
			redirectUri = redirectUri + "&token="+token;
		}
		return Result.ok(redirectUri);
	}
	/**
	 * 	验证 authCode
	 * - 返回token
	 * - 失败返回提示信息
	 */
    @AutoLog(value = "Oauth2-客户端获取token", logType = 2, operateType = 1)
	@PostMapping("/token")
	public Result<?> getToken(@RequestBody AuthCodeModel codeModel) throws IOException {
	    // Here clientId is the full account key, already in elsAccount_subAccount form, and secret
	    // is checked against that account exactly like a password.
	    String account = codeModel.getClientId();
	    String secret = codeModel.getSecret();
	    String authCode = codeModel.getAuthCode();
	    if(StrUtil.isBlank(account)) {
	    	throw new ELSBootException("clientId 不能为空！");
	    }
	    if(StrUtil.isBlank(secret)) {
	    	throw new ELSBootException("secret 不能为空！");
	    }
	    if(StrUtil.isBlank(authCode)) {
	    	throw new ELSBootException("authCode 不能为空！");
	    }
	    ElsSubAccount elsSubAccount = elsSubAccountService.getUserByAccount(account);
		if(elsSubAccount==null) {
			throw new ELSBootException("clientId 不存在！");
		}
		String userpassword = PasswordUtil.encrypt(account, secret, elsSubAccount.getSalt());
		String syspassword = elsSubAccount.getPassword();
		if (!syspassword.equals(userpassword)) {
			throw new ELSBootException("secret 错误！");
		}
		// A missing key covers three cases: a code that was never issued, one that has expired,
		// and one that was already redeemed.
		ElsSubAccount subAccount =(ElsSubAccount)redisUtil.get(OAUTH2_AUTH_CODE_KEY+authCode);
		if(subAccount==null) {
			throw new ELSBootException("authCode 已失效！");
		}
		// Deleting the key before issuing the token makes each auth code single-use, so a second
		// call with the same code reaches the authCode 已失效 branch.
		redisUtil.del(OAUTH2_AUTH_CODE_KEY+authCode);
		//生成token
		String token = JwtUtil.sign(subAccount.getElsAccount()+"_"+subAccount.getSubAccount(), subAccount.getPassword());
		redisUtil.set(OAUTH2_TOKEN_KEY+token, subAccount,14400L);
		JSONObject obj = new JSONObject();
		obj.put("token", token);
		return Result.ok(obj);
	}
	
	/**
	 * 	获取用户信息
	 * 	- 返回用户信息
	 * - 失败返回提示信息
	 */
    @AutoLog(value = "Oauth2-获取用户信息", logType = 2, operateType = 1)
	@GetMapping("/userInfo")
	public Result<?> userInfo(@RequestParam(name="token",required=true) String token) throws IOException {
		// Only tokens cached by oauthLogin or getToken resolve here. A token with no Redis entry,
		// or whose entry has expired, is rejected.
		ElsSubAccount subAccount =(ElsSubAccount)redisUtil.get(OAUTH2_TOKEN_KEY+token);
		if(subAccount==null) {
			throw new ELSBootException("token 已失效！");
		}
		// Only these six fields are returned, wrapped under a "userInfo" key, and the password and
		// salt of the cached entity are not included.
		JSONObject obj = new JSONObject();
		obj.put("id", subAccount.getId());
		obj.put("avatar", subAccount.getAvatar());
		obj.put("elsAccount", subAccount.getElsAccount());
		obj.put("subAccount", subAccount.getSubAccount());
		obj.put("phone", subAccount.getPhone());
		obj.put("email", subAccount.getEmail());
		
		JSONObject object = new JSONObject();
		object.put("userInfo", obj);
		return Result.ok(object);
	}
}
