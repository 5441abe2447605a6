/*
 * Serves the /account endpoints for password or phone login, login by an existing token, logout,
 * SMS captcha sending, RSA key issuing and password rule checks. A login request goes to
 * checkUser, which finds the account and checks either the password or a temp token plus a second
 * factor. checkUser then passes the user to userInfo, which signs a JWT, caches it in Redis,
 * builds the profile payload and logs the Shiro subject in. Redis holds the shared state: RSA
 * private keys, second-factor temp tokens, SMS captchas and send counts per mobile, and the token
 * and role entries that logout deletes. A second-factor login takes two calls: the first returns
 * mfaCheck with a tempToken, and the second sends that token back with the captcha.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.Header;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.api.CommonAPI;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LicenseUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.PwVerifyUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.encryption.RsaEncryptUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.sms.api.dto.SmsDto;
import com.selbelor.modules.sms.api.dto.SmsResult;
import com.selbelor.modules.supplier.api.dto.SupplierInvitationCodeDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.model.LoginModel;
import com.selbelor.modules.system.rpc.service.InvokeBaseRpcService;
import com.selbelor.modules.system.rpc.service.InvokeSmsRpcService;
import com.selbelor.modules.system.rpc.service.SystemInvokeOrganizationInfoRpcService;
import com.selbelor.modules.system.service.ElsPasswordPolicyService;
import com.selbelor.modules.system.service.ElsPasswordSecurityService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.SubaccountOrgService;
import com.selbelor.modules.system.service.ThirdAccountService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.util.MobilePatternUtil;
import com.selbelor.modules.system.vo.ElsPwComplexityAndMinLenVo;
import com.selbelor.modules.system.vo.ElsSubAccountVO;
import com.selbelor.shiro.authc.JwtToken;
import com.google.common.base.Functions;
import com.j256.twofactorauth.TimeBasedOneTimePasswordUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Decription 登录控制器
 */
@RestController
@RequestMapping("/account")
@Api(tags = "用户登录")
public class LoginController {

	private static final Logger log = LoggerFactory.getLogger(LoginController.class);

	/**
	 * One shared generator for the six-digit captchas that sendSms creates.
	 */
	private static final SecureRandom SECURE_RANDOM = new SecureRandom();
	
	@Autowired
	private ElsSubAccountService elsSubAccountService;
	
	@Autowired
	private CommonAPI sysBaseAPI;
	
	@Autowired
	private RedisUtil redisUtil;
	
	@Autowired
	private ElsTenantService elsTenantService;
	
	@Autowired
	private UserRoleService userRoleService;
	
	@Autowired
	private ThirdAccountService thirdAccountService;

	@Resource
	private InvokeBaseRpcService baseRpcService;

	@Resource
	private InvokeSmsRpcService invokeSmsRpcService;

	@Autowired
	private ElsPasswordSecurityService pwSecurityService;

	@Resource
	private SystemInvokeOrganizationInfoRpcService systemInvokeOrganizationInfoRpcService;

    @Autowired
    private ElsPasswordPolicyService elsPasswordPolicyService;

    /**
     * Taken from the jar manifest's Implementation-Version, so it is null when that attribute is
     * absent; userInfo returns it as srmVersion.
     */
    private String version = getClass().getPackage().getImplementationVersion();

	/**
	 * Prefix for account-login temp tokens, completed by getRedisKey. Phone logins store the bare
	 * token with no prefix instead.
	 */
	private static final String TEMP_TOKEN = "sys:login:tempToken:";

	/**
	 * Prefix for RSA private keys written by getEncryptedKey under their keyId and read back by
	 * checkUser to decrypt the password.
	 */
	private static final String TEMP_KEY = "sys:login:encrypted:";
	
	@Autowired
	private SubaccountOrgService subaccountOrgService;
	@Autowired
	private PersonalSettingService personalSettingService;

	/**
	 * Lock name that sms pairs with the mobile number, so each number has at most one send in
	 * progress.
	 */
	private final String LOCK_PREFIX = "account_sms_mobile";

	private final long EXPIRE_TIME = 30000L;
	
	/**
	 * 登录接口
	 */
	@SuppressWarnings("unchecked")
	@ApiOperation("登录接口")
	@RequestMapping(value = "/login", method = RequestMethod.POST)
	public Result<?> login(@RequestBody LoginModel loginModel) {
		log.info(":::doLogin:{}_{}, loginType:{}", loginModel.getElsAccount(), loginModel.getSubAccount(), loginModel.getLoginType());
		// checkUser does all the work. Its result is a selectAccount choice list, an mfaCheck
		// prompt or the full login payload from userInfo.
		Result<?> result = this.checkUser(loginModel);
		return result;
	}
	
	/**
	 * 通过token登录
	 */
	@RequestMapping(value = "/loginByToken", method = RequestMethod.GET)
	public Result<?> loginByToken(@RequestParam(name = "token", required = true) String token) {
		// The account claim has the form elsAccount_subAccount. The part before the first
		// underscore selects the tenant, and a blank claim means the token cannot be used.
		String account = JwtUtil.getAccount(token);
		if (StrUtil.isBlank(account)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWWmKNSW_eaed3a3f","token格式错误！"));
		}
		// The tenant is set before getUserByAccount so that the lookup runs under this token's
		// tenant.
		TenantContext.setTenant(account.split("_")[0]);
		ElsSubAccount subAccount = elsSubAccountService.getUserByAccount(account);
		// Only tokens that userInfo wrote under sys:token:<token> are accepted. Once that entry
		// expires or logout deletes it, the request is refused even though the JWT still parses.
		Object cacheValue = redisUtil.get("sys:token:" + token);
		String cacheToken = cacheValue == null ? null : String.valueOf(cacheValue);
		if (!ConvertUtils.isNotEmpty(cacheToken)) {
			log.info("———当前语种——————— " + I18nUtil.getCurrentLanguage());
			throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWWKXWVVVEHW_8bdef769","Token失效，请重新登录!"));
		}

		Result<JSONObject> result = new Result<JSONObject>();
		// As in checkUser, account 100000 skips the tenant validity check. For any other tenant a
		// failed check is returned unchanged and no new token is issued.
		if(!"100000".equals(subAccount.getElsAccount())){
			result = elsTenantService.checkTenantIsEffective(subAccount.getElsAccount());
			if(!result.isSuccess()){
				return result;
			}
		}
		// userInfo signs a fresh token rather than reusing the one passed in, and fills result
		// with the new login payload.
		this.userInfo(subAccount, result);
		// Log type 1 is the same one checkUser uses for a successful login; logout sends type 4.
		MqUtil.sendLogMsg(subAccount.getElsAccount(), "账号: "+subAccount.getElsAccount() +"_"+subAccount.getSubAccount()+",登录成功！时间："+DateUtil.formatDateTime(new Date()), 1, null);

		return result;
	}
	
	/**
	 * 获取redis中的key
	 */
	private String getRedisKey(String elsAccount, String subAccount, String tempToken) {
		// Example: elsAccount 1001, sub account 01 and token abc give
		// sys:login:tempToken:1001:01:abc. This means a temp token is accepted only together with
		// the account it was issued for.
		StringBuilder builder = new StringBuilder(TEMP_TOKEN);
		builder.append(elsAccount).append(":")
			   .append(subAccount).append(":")
			   .append(tempToken);
		return builder.toString();
	}
	
	/**
	 * 用户校验
	 */
	private Result<?> checkUser(LoginModel loginModel) {
		// checkUserIsEffective replaces this object below, and that replacement is the one
		// userInfo fills.
		Result<JSONObject> result = new Result<JSONObject>();
		String password = loginModel.getPassword();
		String tempToken = loginModel.getTempToken();
		String loginType = loginModel.getLoginType();

		// When keyId is sent, the password arrives RSA-encrypted with the public key from
		// getEncryptedKey. The matching private key stays in Redis for 24 hours, so a missing key
		// means the login page's key has expired.
		String keyId = loginModel.getKeyId();
		if(StrUtil.isNotBlank(keyId)) {
			if(!redisUtil.hasKey(TEMP_KEY + keyId)) {
				throw new ELSBootException("当前页面信息已经失效，请刷新页面重新登录！");
			}
			try {
				// A failed decrypt is only logged, and the still-encrypted value goes on to the
				// password comparison below.
				password = RsaEncryptUtil.decrypt(password, (String)redisUtil.get(TEMP_KEY + keyId));
			} catch (Exception e) {
				log.error("RsaEncryptUtil_decrypt_failed:", e);
			}
		}

		/**
		 * 1、帐号密码登录
		 * 2、手机+验证码登录
		 */
		if(StrUtil.isBlank(loginType)) {
			// A blank login type falls back to account and password login.
			loginType = "account";
		}
		ElsSubAccount user = null;
		if("account".equals(loginType)) {
			// Account logins look the user up by the trimmed elsAccount_subAccount pair, the same
			// form the JWT account claim uses.
			user = elsSubAccountService.getUserByAccount(loginModel.getElsAccount().trim() + "_" + loginModel.getSubAccount().trim());
		} else {
			// Any other login type is phone based. An accountId chosen from an earlier
			// selectAccount response takes precedence over looking up the phone again.
			if(StrUtil.isNotBlank(loginModel.getAccountId())) {
				// 选取指定帐号
				user = elsSubAccountService.getById(loginModel.getAccountId());
			} else {
				// 根据手机号去查询
				if(StrUtil.isBlank(loginModel.getPhone())) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_ltyxOLV_f972269","手机号不能为空！"));
				}
				List<ElsSubAccountVO> accountList = elsSubAccountService.getUserListByPhone(loginModel.getPhone().trim());
				// One match logs into that account. Several matches return selectAccount so the
				// client can resend with an accountId. No match leaves user null for
				// checkUserIsEffective to judge.
				if(accountList.size() == 1) {
					user = elsSubAccountService.getById(accountList.get(0).getId());
				} else if(accountList.size() > 1) {
					JSONObject obj = new JSONObject();
					obj.put("returnType", "selectAccount");
					JSONArray array = new JSONArray();
					for (ElsSubAccountVO vo : accountList) {
						JSONObject item = new JSONObject();
						item.put("accountId", vo.getId());
						item.put("elsAccount", vo.getElsAccount());
						item.put("subAccount", vo.getSubAccount());
						item.put("realname", vo.getRealname());
						item.put("enterpriseName", vo.getEnterpriseName());
						array.add(item);
					}
					obj.put("accountList", array);
					return Result.ok(obj);
				}
			}
		}

		result = elsSubAccountService.checkUserIsEffective(user);
		if(!result.isSuccess()) {
			// The effectiveness check's own message is thrown, so the caller sees why the account
			// is refused.
			throw new ELSBootException(I18nUtil.translate("",result.getMessage()));
		}
		
		// The tenant comes from the resolved user and must be set before the tenant and
		// company-setting lookups that follow.
		TenantContext.setTenant(user.getElsAccount());		
		// A tempToken marks the second call of a second-factor login, so the password is not
		// checked again. Deleting the Redis entry makes each temp token single-use. Phone logins
		// keep it under the bare token, account logins under getRedisKey.
		if(StrUtil.isNotBlank(tempToken)) {
			// 二次验证登录
			if("phone".equals(loginModel.getLoginType())) {
				// For phone logins the stored phone must also equal this user's phone, so a token
				// only works for the account whose phone it was issued for.
				if(!redisUtil.hasKey(tempToken) || !StrUtil.equals(user.getPhone(), (String)redisUtil.get(tempToken))) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_JKTokenIKXVvMEHEVVHcEHtk_21eb9230","临时Token已失效，请返回登录页重新进行登录操作！"));
				}
				redisUtil.del(tempToken);
			} else {
				if(!redisUtil.hasKey(this.getRedisKey(user.getElsAccount(), user.getSubAccount(), tempToken))) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_JKTokenIKXVvMEHEVVHcEHtk_21eb9230","临时Token已失效，请返回登录页重新进行登录操作！"));
				}
				redisUtil.del(this.getRedisKey(user.getElsAccount(), user.getSubAccount(), tempToken));
			}
			// 二次认证
			this.checkMfa(loginModel, user);
		} else {
			// This branch is the first factor. The error lock is checked before comparing
			// passwords, so a locked account is refused even when the password is right.
			pwSecurityService.verifyErrorLock(user.getElsAccount(), user.getSubAccount());
			if(!"100000".equals(user.getElsAccount())){
				result = elsTenantService.checkTenantIsEffective(user.getElsAccount());
				if(!result.isSuccess()){
					throw new ELSBootException(result.getMessage());
				}
			}
			// The stored password is PasswordUtil.encrypt of elsAccount_subAccount, the plain
			// password and the user's salt. The login recomputes this value and compares the
			// strings, and each mismatch raises the error count. Phone logins without a temp token
			// also pass through this comparison.
			String userpassword = PasswordUtil.encrypt(user.getElsAccount()+"_"+user.getSubAccount(), password, user.getSalt());
			String syspassword = user.getPassword();
			if (!syspassword.equals(userpassword)) {
				pwSecurityService.setUpLoginErrorNum(user.getElsAccount(), user.getSubAccount());
				throw new ELSBootException(I18nUtil.translate("i18n_alert_jDRSwoNSW_d7a449f8","用户名或密码错误"));
			}
			// A null validity date means the account never expires; a date already in the past
			// refuses the login even when the password is correct.
			if (null != user.getAccountValidityDate()) {
				Date accountValidityDate = user.getAccountValidityDate();
				Date timeDate = new Date();
				if (timeDate.getTime() > accountValidityDate.getTime()) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_LjeDIRjXAWWdVVKHRvjW_2e44c8f3","您的账户已过有效期限，详情请联系管理员！"));
				}
			}
			// 判断是否需要进行二次认证
			List<ElsCompanySetDTO> list = baseRpcService.getCompanySetList(user.getElsAccount());
			Optional<ElsCompanySetDTO> optional = list.stream().filter(item -> "mfaSwitch".equals(item.getItemCode())).findAny();
			String mfaSwitch = optional.isPresent() ? optional.get().getDefaultValue() : "0";
			if("1".equals(mfaSwitch)) {
				// 二次认证
				JSONObject obj = new JSONObject();
				obj.put("returnType", "mfaCheck");
				// 判断是否可以短信验证
				if(StrUtil.isBlank(user.getPhone())) {
					obj.put("sms", "0");
				} else {
					obj.put("sms", "1");
					obj.put("phone", this.encrypt(user.getPhone()));
				}
				if(StrUtil.isBlank(user.getSecret())) {
					obj.put("otp", "0");
				} else {
					obj.put("otp", "1");
				}
				// The temp token stores the user's phone for 600 seconds under the same key form
				// the second call and sendSms look up.
				tempToken = IdWorker.get32UUID();
				obj.put("tempToken", tempToken);
				// 有效期 10分钟
				if("phone".equals(loginModel.getLoginType())) {
					redisUtil.set(tempToken, user.getPhone(), 600);
				} else {
					redisUtil.set(this.getRedisKey(user.getElsAccount().trim(), user.getSubAccount().trim(), tempToken), user.getPhone(), 600);
				}
				// With neither a phone nor a secret no second factor can be met, so the login
				// fails here after the temp token has been stored.
				if(StrUtil.isBlank(user.getPhone()) && StrUtil.isBlank(user.getSecret())) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_reyLyIltyFLGROTPwZxmLiKmVKHRvj_a6a3b0f9","该账号未绑定手机号且未设置OTP密钥，二次认证失败，请联系管理员！"));
				}
				return Result.ok(obj);
			}
		}

		// 单端登录
		pwSecurityService.setRepeatLoginToken(user.getElsAccount(), user.getSubAccount());
		
		this.userInfo(user, result);
		//判断用户是否是第三平台用户，绑定数据修改
		if(StrUtil.isNotBlank(loginModel.getThirdUserUuid())){
			// A third-party uuid links that third-party record to this user only after the login
			// has fully succeeded.
			this.bindUserId(user.getId(), user.getElsAccount(), loginModel.getThirdUserUuid());
		}
		MqUtil.sendLogMsg(user.getElsAccount(), "账号: "+user.getElsAccount() +"_"+user.getSubAccount()+",登录成功！时间："+DateUtil.formatDateTime(new Date()), 1, null);
		// 清除当前用户的权限缓存,防止刷新权限不生效
		redisUtil.del("shiro:cache:com.selbelor.shiro.authc.ShiroRealm.authorizationCache:" + SysUtil.getLoginUser().getId());
		return result;
	}
	
	/**
	 * 手机信息加密
	 */
	private String encrypt(String terget) {
		if(StrUtil.isBlank(terget)) {
			return "";
		}
		// Masks each non-space character that has at least three non-space characters before it
		// and four after it. Example: 13812345678 becomes 138****5678.
		return terget.replaceAll("(?<=\\S{3})\\S(?=\\S{4})", "*");
	}
	
	/**
	 * 验证二次认证信息
	 */
	private void checkMfa(LoginModel loginModel, ElsSubAccount elsSubAccount) {
		String mfaType = loginModel.getMfaType();
		String captcha = loginModel.getCaptcha();
		// The sms type compares the captcha with the one sendSms stored under
		// sys:sms:captcha:<phone> and then deletes it. Any other type treats the captcha as a TOTP
		// code from the user's secret.
		if(StrUtil.isBlank(mfaType)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_xmJOAcxOLV_532f9921","二次校验类型不能为空！"));
		}
		if("sms".equals(mfaType)) {
			if(!captcha.equals(redisUtil.get("sys:sms:captcha:" + elsSubAccount.getPhone()))) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_OioNSSNIOKX_f9783afc","验证码错误或者已经失效！"));
			}
			redisUtil.del("sys:sms:captcha:" + elsSubAccount.getPhone());
		} else {
			try {
				// Only the code for the current time step is generated and compared, so a code
				// from the previous step is rejected.
				String code = TimeBasedOneTimePasswordUtil.generateCurrentNumberString(elsSubAccount.getSecret());
				if(!captcha.equals(code)) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_OioNSSNIOKX_f9783afc","验证码错误或者已经失效！"));
				}
			} catch (GeneralSecurityException e) {
				log.error("TimeBasedOneTimePasswordUtil_generateCurrentNumberString_failed:", e);
				throw new ELSBootException(I18nUtil.translate("i18n_alert_OTPOiobLKmVKHRvj_7f13e7e6","OTP验证码生成失败，请联系管理员！"));
			}
		}
	}
	
	/**
	 * 绑定userId
	 */
	private void bindUserId(String userId, String elsAccount, String thirdUserUuid) {
		// An unknown uuid is ignored silently. Otherwise the record is bound to this user id and
		// els account.
		ThirdAccount thirdAccount = thirdAccountService.getById(thirdUserUuid);
		if(null == thirdAccount){
			return;
		}
		thirdAccount.setUserId(userId);
		thirdAccount.setElsAccount(elsAccount);
		thirdAccountService.updateById(thirdAccount);
	}
	
	/**
	 * 退出登录
	 */
	@RequestMapping(value = "/logout", method = RequestMethod.POST)
	public Result<Object> logout(HttpServletRequest request, HttpServletResponse response) {
		// 用户退出逻辑
		String token = request.getHeader("X-Access-Token");
		// A request without a token still gets a success reply, so logging out twice looks the
		// same to the client.
		if (ConvertUtils.isEmpty(token)) {
			return Result.ok(I18nUtil.translate("i18n_alert_YGEHLRW_16e62e1e","退出登录成功！"));
		}
		String account = JwtUtil.getAccount(token);
		// If the account resolves to no user, nothing is cleared, yet the reply is still success.
		LoginUser sysUser = sysBaseAPI.getUserByAccount(account);
		if (sysUser != null) {
			MqUtil.sendLogMsg(sysUser.getElsAccount(), "账号: "+account+",退出成功！时间："+DateUtil.formatDateTime(new Date()), 4, null);
			log.info(" 账号:  " + account + ",退出成功！ ");
			// 清空用户Token缓存
			redisUtil.del("sys:token:" + token);
			redisUtil.del("sys:token:" + account);
			redisUtil.del("sys:token:repeat:" + token);
			// 清空用户权限缓存
			redisUtil.del("shiro:cache:com.selbelor.shiro.authc.ShiroRealm.authorizationCache:" + sysUser.getId());
			// 清空用户信息缓存
			redisUtil.del(String.format("%s::%s", "sys:cache:user", account));
			// 清空用户角色缓存
			redisUtil.del("sys:token:role:" + token);
			// 设置当前用户登出
			SecurityUtils.getSubject().logout();
		}
		return Result.ok(I18nUtil.translate("i18n_alert_YGEHLRW_16e62e1e","退出登录成功！"));
	}
	/**
     * @Description: 发送登录短信验证码接口（使用临时token）
     */
	@AutoLog(value = "发送登录短信验证码接口",logType = 1)
    @PostMapping("/noToken/sendSms")
	public Result<String> sendSms(@RequestBody LoginModel loginModel) {
		// The temp token comes from checkUser's mfaCheck response. The key must match the form
		// checkUser used: the bare token for phone logins and getRedisKey for all others.
		String tempToken = loginModel.getTempToken();
		String elsAccount = StringUtils.isNotBlank(loginModel.getElsAccount()) ? loginModel.getElsAccount().trim() : null;
		String subAccount = StringUtils.isNotBlank(loginModel.getSubAccount()) ? loginModel.getSubAccount().trim() : null;
		String redisKey = tempToken;

		if("phone".equals(loginModel.getLoginType())) {
			redisKey = tempToken;
		} else {
			redisKey = this.getRedisKey(elsAccount, subAccount, tempToken);
		}
		if(!redisUtil.hasKey(redisKey)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_JKTokenIKXVvMEHEVVHcEHtk_21eb9230","临时Token已失效，请返回登录页重新进行登录操作！"));
		}
		String phone = (String)redisUtil.get(redisKey);
		// The phone the client typed must equal the one stored with the temp token, so the SMS
		// only goes to the bound phone.
		if(!phone.equals(loginModel.getPhone())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_ltyWNNS_9658cfd1","手机号输入错误！"));
		}
		SmsDto smsDto = new SmsDto();
		smsDto.setSmsmode("0");
		smsDto.setMobile(phone);
		Result<String> result = new Result<>();
		// Sending is handed to the SMS RPC service, and only its success flag and message are
		// copied into the reply.
		SmsResult smsResult = invokeSmsRpcService.sendSms(smsDto);
		result.setSuccess(smsResult.isSuccess());
		result.setMessage(smsResult.getMessage());
		return result;
	}

	/**
	 * @Description: 发送短信验证码接口
	 */
	@AutoLog(value = "发短信短信接口",logType = 1)
	@PostMapping("/sms")
	public Result<String> sms(@RequestBody SmsDto smsDto) {
		// Checks run in this order: empty, format, captcha still live, daily count, then the
		// per-number lock.
		if(CharSequenceUtil.isEmpty(smsDto.getMobile())){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_ltyoxOLVWVVVWNW_263247f8","手机号码不能为空，请重新输入！"));
		}
		//判断该手机号是否可用
		if(!MobilePatternUtil.checkChineseMobile(smsDto.getMobile())){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_ltyomKNS_53ca8482","手机号码格式错误"));
		}

		//判断验证码是否仍在有效期内
		if(redisUtil.hasKey("sys:sms:captcha:" + smsDto.getMobile())){
			throw new ELSBootException("验证码10分钟内，仍然有效！");
		}

		//校验已发送的次数
		if(redisUtil.hasKey("sys:sms:sendCount:" + smsDto.getMobile())){
			Integer sendCount = (Integer)redisUtil.get("sys:sms:sendCount:" + smsDto.getMobile());
			if(sendCount == null){
				sendCount = 0;
			}
			if(sendCount >= 20){
				throw new ELSBootException("同一个手机号 24 小时最多只能发 20 条短信");
			}
		}
		//获取分布式锁
		if(!redisUtil.tryGetDistributedLock(LOCK_PREFIX, smsDto.getMobile(), EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_iKhdOioWVxPVBtk_38fab5e5","正在发送验证码，请不要重复操作"));
		}
		try {
			Result<String> result = new Result<>();
			// Unless smsmode is 1, the mobile must belong to an effective user, and a refusal is
			// returned without sending anything.
			if(!"1".equals(smsDto.getSmsmode())){
				ElsSubAccount sysUser = elsSubAccountService.getUserByPhone(smsDto.getMobile());
				result = elsSubAccountService.checkUserIsEffective(sysUser);
				if(!result.isSuccess()) {
					return result;
				}
			}
			// Calls the private sendSms overload that takes an SmsDto, which generates and stores
			// the captcha. It does not call the endpoint above.
			SmsResult smsResult = sendSms(smsDto);
			if(smsResult.isSuccess()){
				if(redisUtil.hasKey("sys:sms:sendCount:" + smsDto.getMobile())){
					redisUtil.set("sys:sms:sendCount:" + smsDto.getMobile(),(Integer)redisUtil.get("sys:sms:sendCount:" + smsDto.getMobile()) + 1, 86400L);
				}else{
					redisUtil.set("sys:sms:sendCount:" + smsDto.getMobile(),1, 86400L);
				}
			}
			result.setSuccess(smsResult.isSuccess());
			result.setMessage(smsResult.getMessage());
			return result;
		} catch (Exception e) {
			throw e;
		} finally {
			redisUtil.releaseDistributedLock(LOCK_PREFIX, smsDto.getMobile());
		}
	}

	/**
	 * 发送短信验证码并保存至redis中
	 */
	private SmsResult sendSms(SmsDto dto) {
		SmsResult result = new SmsResult();
		String mobile = dto.getMobile();
		String smsmode = dto.getSmsmode();

		//判断验证码是否仍在有效期内
		Object object = redisUtil.get("sys:sms:captcha:" + mobile);
		if(object != null){
			result.setMessage("验证码10分钟内，仍然有效！");
			result.setSuccess(false);
			return result;
		}

		BaseRpcService baseRpcService =  SpringContextUtils.getBean(BaseRpcService.class);
		// The gateway's send code and merchant code come from the tenant's enquiryMsgConfig
		// dictionary, under the values msmVerificationCode and posCode. Collectors.toMap throws if
		// two items share a value.
		List<DictDTO> dictDTOS = baseRpcService.queryDictItemsByCode("enquiryMsgConfig" ,TenantContext.getTenant());
		Map<String, DictDTO> dictDTOMap = dictDTOS.stream().collect(Collectors.toMap(DictDTO::getValue, Functions.identity()));
		String sendCode=dictDTOMap.get("msmVerificationCode").getText();
		String posCode=dictDTOMap.get("posCode").getText();
		//纯数字
		String captcha = String.format("%06d", SECURE_RANDOM.nextInt(1000000));
		JSONObject sendModel = new JSONObject();
		sendModel.put("phones",mobile);
		sendModel.put("sendCode",sendCode);
		sendModel.put("merchantCode",posCode);
		Map<String, String> map = new HashMap<>();
		// The captcha goes to the gateway as the content field smsmode.
		map.put("smsmode",captcha);
		sendModel.put("content",map);
		String reqBody = JSON.toJSONString(sendModel);
		// The gateway is called with a Basic auth header, a JSON content type and an SDK version
		// header.
		Map<String, String> headers = createHeaders("<SMS_ACCESS_KEY>", "<SMS_SECRET_KEY>");
		headers.put(Header.CONTENT_TYPE.getValue(), "application/json");
		headers.put("version","SDK_JAVA_1.0");
		// Hutool's timeout is in milliseconds, so the call gives up after 10 seconds.
		HttpResponse resp = HttpUtil.createPost("https://sms-gateway.example/sms/send")
				.addHeaders(headers)
				.body(reqBody)
				.timeout(10000)
				.execute();

		// Only HTTP 200 stores the captcha, for 600 seconds, and the response body is never read.
		// Any other status returns failure with no message and stores nothing.
		if (resp.getStatus() == 200) {
			// 保存至reids中
			redisUtil.set("sys:sms:captcha:" + mobile, captcha, 600L);
			result.setSuccess(true);
			result.setMessage("发送成功");
			return result;
		}
		result.setSuccess(false);
		return result;
	}
	private Map<String, String> createHeaders(String accessKey, String secretKey) {
		// 通过HutoolUtil工具类生产Basic Auth
		String basicAuth = HttpUtil.buildBasicAuth(accessKey, secretKey, StandardCharsets.UTF_8);
		Map<String, String> headers = new HashMap<>(16);
		headers.put(Header.AUTHORIZATION.getValue(), basicAuth);
		return headers;
	}
	/**
	 * 构建企业入参
	 */
	private void buildCompanySet(List<ElsCompanySetDTO> list,String logo,String fullName,String shortName){
		// 用来存储公司简称
		ElsCompanySetDTO elsCompanySetDTO1 = new ElsCompanySetDTO();
		// The three items are appended after the fetched company settings. Because getObjBySet
		// lets later item codes overwrite earlier ones, these values are the ones returned. Null
		// inputs become empty strings.
		elsCompanySetDTO1.setItemCode("companyShortName");
		elsCompanySetDTO1.setDefaultValue(shortName != null ? shortName : "");
		list.add(elsCompanySetDTO1);

		// 用于存放单据logo
		ElsCompanySetDTO elsCompanySetDTO2 = new ElsCompanySetDTO();
		elsCompanySetDTO2.setItemCode("companyLogo");
		elsCompanySetDTO2.setDefaultValue(logo != null ? logo : "");
		list.add(elsCompanySetDTO2);

		// 用于存放公司全称
		ElsCompanySetDTO elsCompanySetDTO3 = new ElsCompanySetDTO();
		elsCompanySetDTO3.setItemCode("companyName");
		elsCompanySetDTO3.setDefaultValue(fullName != null ? fullName : "");
		list.add(elsCompanySetDTO3);
	}
	/**
	 * 设置logo
	 */
	private void setLogo(List<ElsCompanySetDTO> list,String elsAccount){
		// In cloud deployment the tenant's own logo is used when set; otherwise the logo of tenant
		// 100000 is used, or no logo if that tenant is missing. The tenant's own names are kept
		// either way. In other deployments, non-blank logo, alias and name values from the
		// purchase account's settings replace the tenant's values.
		ElsTenant byElsAccount = elsTenantService.findByElsAccount(elsAccount);
		// 云部署
		if("cloud".equals(SysUtil.getDeployWay())) {
			// 当前登录租户是否有单据图标（item表logo是用于存放公司的单据图标）
			if (byElsAccount != null && StrUtil.isNotBlank(byElsAccount.getCompanyLogo())){
				this.buildCompanySet(list,byElsAccount.getCompanyLogo(),byElsAccount.getCompanyName(),byElsAccount.getCompanyShortName());
			}else {
				// 获取平台公司信息
				ElsTenant platformTenant = elsTenantService.findByElsAccount("100000");
				// 平台租户存在时使用平台的单据图标
				if (platformTenant != null){
					this.buildCompanySet(list,platformTenant.getCompanyLogo(),byElsAccount.getCompanyName(),byElsAccount.getCompanyShortName());
					}
				// 平台租户不存在
				else {
					this.buildCompanySet(list,null,byElsAccount.getCompanyName(),byElsAccount.getCompanyShortName());
				}
			}
			// 企业部署
		}else {
			// 获取设置表的数据
			Map<String, String> map = elsSubAccountService.getLogoSetByElsAccount(SysUtil.getPurchaseAccount());
			String companyLogo = null;
			String companyName = byElsAccount.getCompanyName();
			String companyShortName = byElsAccount.getCompanyShortName();

			// 设置表中存在单据图标
			if (map != null && map.containsKey("enterprise_logo") && StrUtil.isNotBlank(map.get("enterprise_logo"))) companyLogo = map.get("enterprise_logo");
			// 设置表中存在简称
			if (map != null && map.containsKey("alias") && StrUtil.isNotBlank(map.get("alias"))) companyShortName= map.get("alias");
			// 设置表中存在全称
			if (map != null && map.containsKey("name") && StrUtil.isNotBlank(map.get("name"))) companyName= map.get("name");
			// 先进行默认处理 （如果存在为设置表中则设置表中的有限级大于默认的）
			this.buildCompanySet(list,companyLogo,companyName,companyShortName);
		}
	}

	/**
	 * 用户信息
	 */
	private Result<JSONObject> userInfo(ElsSubAccount sysUser, Result<JSONObject> result) {
        LicenseUtil licenseUtil = SpringContextUtils.getBean(LicenseUtil.class);
        // The license check runs before any token is signed or cached.
        licenseUtil.check();
		String syspassword = sysUser.getPassword();
		String elsAccount = sysUser.getElsAccount();
		String subAccount = sysUser.getSubAccount();
		// The token subject is elsAccount_subAccount, and the user's stored password value is
		// passed as the signing input.
		String token = JwtUtil.sign(elsAccount+"_"+subAccount, syspassword);
		redisUtil.set("sys:token:" + token, token);
		// The expiry is in seconds: 3600000 × base / 1000 = 3600 × base, so a base of 2 gives 7200
		// seconds. The long literal keeps the multiplication from overflowing int.
		redisUtil.expire("sys:token:" + token, 3600000L * SysUtil.getExpireTimeBase() / 1000);
		
		// 设置token缓存有效时间
		redisUtil.set("sys:token:" + elsAccount+"_"+subAccount, token);
		redisUtil.expire("sys:token:" + elsAccount+"_"+subAccount, 3600000L * SysUtil.getExpireTimeBase() / 1000);

		// 是否是超级管理人员
		String adminFlag = this.userRoleService.getAdminFlag(elsAccount, subAccount);
		// The admin flag lives 172800 seconds (48 hours), no matter how long the token lasts.
		redisUtil.set("sys:token:role:" + token, adminFlag, 60*60*48);
		List<ElsCompanySetDTO> list = this.baseRpcService.getCompanySetList(elsAccount);
		// setLogo appends after the fetched settings, so its three items win when getObjBySet
		// flattens the list.
		this.setLogo(list,elsAccount);
		JSONObject companySetObj = this.getObjBySet(list);
		
		ElsSubAccountVO elsSubAccountVO=new ElsSubAccountVO();
		BeanUtils.copyProperties(sysUser, elsSubAccountVO);
		Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
		elsSubAccountVO.setSerivceUrl(config.get("service.address")); // 设置服务器地址
		// 存在部门编码时，获取部门名称
		String orgCode = elsSubAccountVO.getOrgCode();
		if(StringUtils.isNotBlank(orgCode)){
			// orgCode is a comma list, and names are joined in the same order; codes with no name
			// are dropped. Example: "D1,D2" with only D1 known gives D1's name.
			List<String> orgCodeList = Arrays.asList(orgCode.split(","));
			Map<String, String> orgMap = this.systemInvokeOrganizationInfoRpcService.listDeptOrganization(orgCodeList);
			String org = orgCodeList.stream().filter(orgMap::containsKey).map(orgMap::get).collect(Collectors.joining(","));
			elsSubAccountVO.setOrgCode_dictText(org);
		}
		// 读取导航偏好设置
		List<PersonalSetting> personalSettingList = personalSettingService.querySettingBySubAccount(elsAccount, subAccount);
		if(CollUtil.isNotEmpty(personalSettingList)){
			// The first setting of type NAV decides preferenceNav, and any later NAV entries are
			// ignored.
			Optional<PersonalSetting> firstPersonalSetting = personalSettingList.stream().filter(o -> "NAV".equals(o.getReceiveType())).findFirst();
			if(firstPersonalSetting.isPresent()){
				elsSubAccountVO.setPreferenceNav(String.valueOf(firstPersonalSetting.get().getIsReceive()));
			}
		}
		List<SubaccountOrg> subaccountOrgList = subaccountOrgService.selectByMainId(sysUser.getId());
		// Password, salt and secret are cleared on the copied view object before it goes into the
		// response; the entity is left unchanged.
		elsSubAccountVO.setPassword(null);
		elsSubAccountVO.setSalt(null);
		elsSubAccountVO.setSecret(null);
		// 用户所属的组织
		elsSubAccountVO.setUserOrg(getUserOrg(subaccountOrgList));
		elsSubAccountVO.setUserCurreny(getCurreny(subaccountOrgList));

		// 设置采购商账号
		elsSubAccountVO.setPurchaseAccount(SysUtil.getPurchaseAccount());

		JSONObject obj = new JSONObject();
		obj.put("token", token);
		// 用户所属的组织
		obj.put("userInfo", elsSubAccountVO);
		obj.put("companySet", companySetObj);
		obj.put("srmVersion", version);
		//用户的部门
		obj.put("userOrg", getUserOrg(subaccountOrgList));
		obj.put("userCurreny", getCurreny(subaccountOrgList));
		result.setResult(obj);
		result.success("登录成功");
		
		JwtToken jwtToken = new JwtToken(token);
		// The Shiro login comes last, so any earlier failure leaves no logged-in subject.
		// checkUser's cache cleanup relies on this login having happened.
		SecurityUtils.getSubject().login(jwtToken);
		
		return result;
	}
	
	
	/**
	 * 获取用户所属部门
	 */
	private JSONObject getUserOrg(List<SubaccountOrg> subaccountOrgList) {
		JSONObject object = new JSONObject();
		if(subaccountOrgList.isEmpty()) {
			return object;
		}

		// Rows are grouped by category; the first code is stored under the category name and all
		// codes under <category>List. Example: companyCode rows C1 and C2 give companyCode=C1 and
		// companyCodeList=[C1,C2].
		Map<String, List<SubaccountOrg>> orgMap = subaccountOrgList.stream().collect(Collectors.groupingBy(SubaccountOrg::getOrgCategoryCode));
		for (String orgCategoryCode : orgMap.keySet()) {
			JSONArray orgCodeArray = new JSONArray();
			List<SubaccountOrg> list = orgMap.get(orgCategoryCode);
			//取第一个
			object.put(orgCategoryCode, list.get(0).getOrgCode());
			//取所有
			for (SubaccountOrg org : list) {
				orgCodeArray.add(org.getOrgCode());
			}
			object.put(orgCategoryCode + "List", orgCodeArray);
		}
		return object;
	}
	private JSONObject getCurreny(List<SubaccountOrg> subaccountOrgList){
		JSONObject object = new JSONObject();
		if(subaccountOrgList.isEmpty()) {
			return object;
		}
		// Only distinct, non-blank companyCode rows are kept. Their organisations are looked up
		// under the first row's els account, and the result maps each org code to its non-blank
		// charge currency.
		List<String> collect = subaccountOrgList.stream().filter(item -> StringUtils.isNotBlank(item.getOrgCategoryCode()) && StringUtils.isNotBlank(item.getOrgCode())
				&& "companyCode".equals(item.getOrgCategoryCode())).map(SubaccountOrg::getOrgCode).distinct().collect(Collectors.toList());
		if(CollectionUtils.isEmpty(collect)){
			return object;
		}
		List<PurchaseOrganizationInfoDTO> purchaseOrganizationInfoDTOS = this.systemInvokeOrganizationInfoRpcService.listByElsAccountAndCode(subaccountOrgList.get(0).getElsAccount(), collect);
		if (!CollectionUtils.isEmpty(purchaseOrganizationInfoDTOS)){
			for (PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO : purchaseOrganizationInfoDTOS) {
				if(StringUtils.isNotBlank(purchaseOrganizationInfoDTO.getChargeCurrency())){
					object.put(purchaseOrganizationInfoDTO.getOrgCode(),purchaseOrganizationInfoDTO.getChargeCurrency());
				}
			}
		}
		return object;
	}
	/**
	 * 企业设置参数值转化
	 */
	private JSONObject getObjBySet(List<ElsCompanySetDTO> list) {
		JSONObject result = new JSONObject();
		if(list != null) {
			for (ElsCompanySetDTO set : list) {
				// A later item with the same code overwrites an earlier one, which is how
				// setLogo's entries take precedence.
				result.put(set.getItemCode(), set.getDefaultValue());
			}
		}
		return result;
	}

	/**
	 * 获取加密Key
	 */
	@GetMapping("/noToken/getEncryptedKey")
	public Result<?> getEncryptedKey() throws Exception{
		Map<String, String> map = new HashMap<String, String>();
		// Every call makes a new RSA key pair. The private key is kept for 86400 seconds under
		// keyId for checkUser, and only the public key goes to the client.
		String keyId = IdWorker.getIdStr();
		Map<String, String> keyMap = RsaEncryptUtil.genKeyPair();
		map.put("key", keyMap.get("publicKey"));
		map.put("keyId", keyId);
		redisUtil.set(TEMP_KEY + keyId, keyMap.get("privateKey"), 60 * 60 * 24);
		return Result.ok(map);
	}

	/**
	 * 密码规则校验
	 */
	@GetMapping("/noToken/pwdRuleCheck")
	public Result<?> pwdRuleCheck(@RequestParam(name = "elsAccount", required = false) String elsAccount,
								  @RequestParam(name = "sourceType", required = false) String sourceType,
								  @RequestParam(name = "invitationCode", required = false) String invitationCode,
								  @RequestParam(name = "password", required = true) String password) throws Exception{

		String deployWay = SysUtil.getDeployWay();
		String els_account = elsAccount;
		String pwdErrStr = "";

		// 使用云部署平台租户或私有化部署的采购方账号
		if(StringUtils.isNotBlank(sourceType) && "0".equals(sourceType)){
			// The default is the elsAccount parameter. With sourceType 0, the policy comes from
			// tenant 100000 in cloud deployment and from the purchase account otherwise.
			els_account = "cloud".equals(deployWay) ? "100000" : SysUtil.getPurchaseAccount();
		}
		if (StringUtils.isNotBlank(sourceType) && "1".equals(sourceType) && StringUtils.isNotBlank(invitationCode)) {
			// 对码注册
			com.selbelor.rpc.service.InvokeBaseRpcService invokeBaseRpcService = SpringContextUtils.getBean(com.selbelor.rpc.service.InvokeBaseRpcService.class);
			SupplierInvitationCodeDTO codeDTO = invokeBaseRpcService.getSupplierInvitationCodeInfoByCode(invitationCode);
			if(codeDTO != null && StringUtils.isNotBlank(codeDTO.getElsAccount())){
				els_account = codeDTO.getElsAccount();
			}else{
			//如果查询不到，使用云或私有化部署的平台租户
				els_account = "cloud".equals(deployWay) ? "100000" : SysUtil.getPurchaseAccount();
			}
		}

        // Without a policy the reply carries an empty string; otherwise it carries the text that
        // PwVerifyUtil returns for the policy's complexity and minimum length.
        ElsPwComplexityAndMinLenVo complexityAndMinLen = elsPasswordPolicyService.getComplexityAndMinLen(els_account);
        if(complexityAndMinLen != null) {
            pwdErrStr = PwVerifyUtil.pwComplexityVerifyStr(complexityAndMinLen.getComplexity(),complexityAndMinLen.getMinLength(),password);
        }
		return Result.ok(pwdErrStr);
	}
}
