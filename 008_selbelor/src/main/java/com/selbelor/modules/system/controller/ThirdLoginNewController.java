/*
 * Runs third-party OAuth login through the JustAuth library. The render endpoints build a provider
 * authorization URL and redirect the browser to it, and the callback endpoint exchanges the
 * provider's reply for a user profile. All three endpoints build their request through
 * getAuthRequest, so the callback must pass the same account, type and flag that were used at
 * authorize time to rebuild the same redirect URI. render2 stores the account, login type and
 * optional route in Redis under the OAuth state for 30 minutes, and loginThird reads them back by
 * that state, falling back to defaults when they are absent. A provider identity with no bound
 * user is saved as a new ThirdAccount, while a bound one is turned into a JWT session by userInfo.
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
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.ElsStaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.justauth.JustAuthUtil;
import com.selbelor.modules.justauth.cache.CustomRedisStateCache;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.justauth.enumerate.CustomAuthSource;
import com.selbelor.modules.justauth.service.JustAuthConfigService;
import com.selbelor.shiro.authc.JwtToken;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.model.ThirdLoginModel;
import com.selbelor.modules.system.service.ElsCompanyBusinessRuleService;
import com.selbelor.modules.system.service.ElsCompanySetService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.ThirdAccountService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.vo.AuthCallbackVO;
import com.selbelor.modules.system.vo.ElsCompanyBusinessRuleVO;
import com.selbelor.modules.system.vo.ElsCompanySetVO;
import com.selbelor.modules.system.vo.ElsSubAccountVO;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import me.zhyd.oauth.AuthRequestBuilder;
import me.zhyd.oauth.config.AuthConfig;
import me.zhyd.oauth.model.AuthResponse;
import me.zhyd.oauth.request.AuthRequest;
import me.zhyd.oauth.utils.AuthStateUtils;

import org.apache.commons.collections.CollectionUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 第三登录,基于justauth
 */
@RestController
@RequestMapping("/account/thirdLogin")
@Api(tags = "第三方登录")
public class ThirdLoginNewController {

	private static final Logger log = LoggerFactory.getLogger(ThirdLoginNewController.class);
	@Autowired
	private ElsSubAccountService elsSubAccountService;
	@Autowired
	private ThirdAccountService thirdAccountService;
	@Autowired
	private UserRoleService userRoleService;
	@Autowired
	private RedisUtil redisUtil;
	@Autowired
	private ElsCompanySetService elsCompanySetService;
	@Autowired
	private JustAuthConfigService justAuthConfigService;
	/**
	 * Prefix of the redirect URI that getAuthRequest builds.
	 */
	@Value("${els.service.address}")
	private String baseHost;

	/**
	 * Passed to the JustAuth builder as its state cache, so the state JustAuth keeps for a login
	 * flow goes through CustomRedisStateCache.
	 */
	@Resource
	private CustomRedisStateCache redisStateCache;

	@Autowired
	private ElsTenantService elsTenantService;

	@Autowired
	private ElsCompanyBusinessRuleService elsCompanyBusinessRuleService;

	@Autowired
	private ElsStaticConfig staticConfig;

	/**
	 * Each key is completed with the OAuth state value. STATE_KEY holds the route JSON,
	 * ACCOUNT_KEY the tenant account and TYPE_KEY the login type. All three are written by render2
	 * and read by loginThird.
	 */
	private static final String STATE_KEY = "sys:thirdLogin:state:";

	private static final String ACCOUNT_KEY = "sys:thirdLogin:account:";

	private static final String TYPE_KEY = "sys:thirdLogin:type:";

	/**
	 * 获取第三方登录认证请求对象
	 * @param elsAccount 租户账户
	 * @param source 渠道类型，全程应为大写
	 * @param type 登录类型 mobile(移动端) OR 其他(pc端)
	 * @param flag 是否授权登录，true:授权登录、false:其他登录方式
	 * @return
	 */
	private AuthRequest getAuthRequest(String elsAccount, String source, String type, Boolean flag) {
		// Credentials are looked up by account and by the config type derived from the source. A
		// missing config throws before any redirect or token exchange happens.
		JustAuthConfig config = justAuthConfigService.getOneConfig(elsAccount, JustAuthUtil.getAuthConfigType(source));
		if (config == null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_nICUixMKW_52a77674","第三方凭证不存在!"));
		}
		// A type of "mobile" returns to /mobile, and any other type value, including "pc", returns
		// to /user/qcLogin.
		String uri = "/user/qcLogin";
		if ("mobile".equals(type)) {
			uri = "/mobile";
		}
		// The flag is true for render2 and for callbacks whose state has a stored account. It maps
		// the source through getAuthType, which changes the type parameter in the redirect URI.
		if (flag) {
			source = JustAuthUtil.getAuthType(source);
		}
		// With baseHost "H", type "pc", source "WECHAT" and flag false, the result is
		// "H/user/qcLogin?type%3Dwechat". %3D is the percent-encoded '=', so the type parameter
		// travels as part of the redirect URI rather than as a separate query field.
		String redirectUri = baseHost + uri + "?type%3D" + source.toLowerCase();
		AuthConfig build = AuthConfig.builder()
				.clientId(config.getClientId())
				.clientSecret(config.getClientSecret())
				.agentId(config.getAgentId())
				.redirectUri(redirectUri).build();
		// The usertype is set only when it is configured and not blank; otherwise AuthConfig keeps
		// its own value.
		if (CharSequenceUtil.isNotBlank(config.getUsertype())) {
			build.setUsertype(config.getUsertype());
		}
		//因为使用的自定义source，所以重新裁剪一下source
		source = JustAuthUtil.rebuildSource(source);
		// CustomAuthSource is registered as an extension, so the lowercased, rebuilt source name
		// can be resolved among the custom sources as well as the built-in ones.
		AuthRequestBuilder authRequestBuilder = AuthRequestBuilder.builder()
			.extendSource(CustomAuthSource.values())
			.source(source.toLowerCase())
			.authConfig(build)
			.authStateCache(redisStateCache);
		return authRequestBuilder.build();
	}

	/**
	 * 二维码渲染
	 * @param source
	 * @param response
	 * @param request
	 * @throws IOException
	 */
	@AutoLog("第三方登录-二维码渲染")
	@GetMapping(value = "/render/{source}")
	public void render(@PathVariable("source") String source, HttpServletResponse response, HttpServletRequest request) throws IOException{
		// Uses the fixed account "100000", the pc type and flag false, and stores nothing in
		// Redis. The callback for this flow therefore finds no account key and falls back to
		// exactly these defaults.
		AuthRequest authRequest = getAuthRequest("100000",source.toUpperCase(),"pc",false);
		String state = AuthStateUtils.createState();
		String authorizeUrl = authRequest.authorize(state);
		log.info("第三方登录认证地址："+authorizeUrl);
		response.sendRedirect(authorizeUrl);
	}

	/**
	 * 第三方授权登录
	 * @param elsAccount 授权的租户账号
	 * @param type 认证类型 mobile OR 其他
	 * @param source 第三方渠道类型
	 * @param routeUri 需要转发的页面地址
	 * @return
	 */
	@AutoLog(value = "第三方登录-授权登录", logType = 1)
	@GetMapping(value = "/render/{elsAccount}/{type}/{source}")
	public void render2(@PathVariable("elsAccount") String elsAccount,
						@PathVariable("type") String type,
						@PathVariable("source") String source,
						@RequestParam(name = "routeUri", required = false)String routeUri,
						HttpServletResponse response, HttpServletRequest request) throws IOException{
		// Unlike render, takes the account and type from the path and passes flag true, so the
		// callback has to restore both from Redis.
		AuthRequest authRequest = getAuthRequest(elsAccount,source.toUpperCase(),type,true);
		String state = AuthStateUtils.createState();
		String authorizeUrl = authRequest.authorize(state);
		JSONObject object = new JSONObject();
		// The route is stored only when routeUri is given. loginThird later returns it to the
		// client as busObj.
		if (StrUtil.isNotBlank(routeUri)) {
			object.put("routeUri", routeUri);
			redisUtil.set(STATE_KEY + state,object,1800L); // 设置30分钟
		}
		// The account and type are always stored for 1800 seconds. Finding the account key is what
		// makes the callback switch to flag true.
		redisUtil.set(ACCOUNT_KEY + state, elsAccount, 1800L);
		redisUtil.set(TYPE_KEY + state, type, 1800L);
		log.info("第三方登录认证地址："+authorizeUrl);
		response.sendRedirect(authorizeUrl);
	}

	/**
	 * 第三方扫码回调
	 * @param source
	 * @param callback
	 * @return
	 */
	@AutoLog(value = "第三方登录-第三方扫码callback", logType = 1)
	@GetMapping("/{source}/callback")
	public Result<?> loginThird(@PathVariable("source") String source, AuthCallbackVO callback) {
		log.info("第三方登录进入callback："+source+" params："+ JSONObject.toJSONString(callback));
		// These defaults match render's arguments and apply whenever the state has no stored
		// account, for example after the 30 minutes have passed.
		String elsAccount = "100000";
		boolean flag = false;
		String type = "pc";
		// The type is read only when an account was found, and stays "pc" if its own key is
		// missing.
		if(redisUtil.get(ACCOUNT_KEY + callback.getState()) != null) {
			elsAccount = (String)redisUtil.get(ACCOUNT_KEY + callback.getState());
			flag = true;
			if (redisUtil.get(TYPE_KEY + callback.getState()) != null) {
				type = (String)redisUtil.get(TYPE_KEY + callback.getState());
			}
		}
		// Rebuilds the request with the same account, type and flag as at authorize time, so the
		// redirect URI sent in the token exchange matches.
		AuthRequest authRequest = getAuthRequest(elsAccount,source.toUpperCase(),type,flag);
		AuthResponse response = authRequest.login(callback);
		// 2000 is the success code of JustAuth's AuthResponse. Any other code skips to the error
		// branch, which reports the provider's message.
		boolean success = response.getCode() == 2000;
		log.info("ThirdLoginMsg code:{},msg:{},{}", response.getCode(), response.getMsg(), success);
		Result<JSONObject> result = new Result<>();
		if(success){
			// The AuthUser is serialized and parsed back into JSON so its fields, including
			// rawUserInfo, can be read by name.
			JSONObject data = JSONObject.parseObject(JSONObject.toJSONString(response.getData()));
			log.info("第三方登录进入callback授权成功,uuid:{}",data.getString("uuid"));
			String username = data.getString("username");
			String avatar = data.getString("avatar");
			String uuid = data.getString("uuid");
			// This applies only when the profile has an empty username. Name, avatar and uuid then
			// come from rawUserInfo.user_info, and the uuid becomes open_userid.
			if (CharSequenceUtil.isEmpty(username) && source.toUpperCase().contains("WECHAT_ENTERPRISE_DEVELOP")) {
				//企业微信特殊
				JSONObject rawUserInfo = data.getJSONObject("rawUserInfo");
				JSONObject userInfo = rawUserInfo.getJSONObject("user_info");
				log.info("WECHAT_ENTERPRISE_DEVELOP#userInfo:{}", userInfo.toJSONString());
				username = userInfo.getString("name");
				avatar = userInfo.getString("avatar");
				uuid = userInfo.getString("open_userid");
				String wechatId = userInfo.getString("userid");
				JSONObject corpInfo = rawUserInfo.getJSONObject("corp_info");
				String corpid = corpInfo.getString("corpid");
			}

			// For this source the uuid is always replaced by rawUserInfo.open_userid, and the
			// username is set to that same value.
			if (source.toUpperCase().contains("WECHAT_ENTERPRISE_THIRD")) {
				//企业微信特殊
				JSONObject rawUserInfo = data.getJSONObject("rawUserInfo");
				uuid = rawUserInfo.getString("open_userid");
				username = uuid;
			}


			ThirdLoginModel tlm = new ThirdLoginModel(JustAuthUtil.getAuthConfigType(source.toUpperCase()), uuid, username, avatar);
			//1.检查这个uuid有没有已经绑定的用户
			ThirdAccount thrid = getThirdAccounts(elsAccount,JustAuthUtil.getAuthConfigType(source.toUpperCase()), uuid);
			ThirdAccount user = null;
			// getThirdAccounts ignores rows without a userId, so each callback for a still-unbound
			// identity saves another row. Its id is returned as thirdUserUuid with a success
			// message, but no login takes place.
			if(thrid == null){
				//2.没有绑定的用户，新建用户信息
				log.info(":::第三方登录进入callback授权成功，新保存第三方用户.");
				user = saveThirdUser(tlm,elsAccount);
				JSONObject obj = new JSONObject();
				obj.put("thirdUserUuid", user.getId());
				result.setResult(obj);
				result.success("操作成功但没有绑定账号！");
			}else{
				//3.有绑定的用户，完成用户登录
				log.info("第三方登录进入callback授权成功，准备生成token");
				user = thrid;
				//1.获取电子账户信息
				String userId = user.getUserId();
				// The bound userId is the id of an ElsSubAccount. A missing or frozen account
				// aborts the callback with an exception.
				ElsSubAccount account = elsSubAccountService.getById(userId);
				if(null == account){
					throw new ELSBootException(I18nUtil.translate("i18n_alert_jDxMKW_782540b3","用户不存在"));
				}
				//2.判断电子账户是否冻结
				if (CommonConstant.USER_FREEZE.equals(account.getStatus())) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_rjDIOyW_d35fed0b","该用户已冻结！"));
				}
				//3.说明电子账户有效，获取电子账户的租户账户，并且完成登录逻辑
				JSONObject busObj = (JSONObject)redisUtil.get(STATE_KEY + callback.getState());
				try{
					// The tenant is set to the account's own tenant while userInfo runs its
					// tenant-scoped lookups. The finally block clears it even if userInfo throws,
					// so the thread does not keep it.
					TenantContext.setTenant(account.getElsAccount());
					userInfo(account,result,busObj);
					log.info("第三方登录进入callback授权成功，返回结果:{}",result.getMessage());
				} finally {
					TenantContext.clear();
				}
			}
		}else{
			log.error(":::第三方授权异常信息 :{},code:{},{}",JSONObject.toJSONString(response), response.getCode(),success);
			result.setSuccess(false);
			result.setMessage("第三方登录异常,请联系管理员:"+response.getMsg());
		}
		return result;
	}

	/**
	 * 获取系统存在的用户信息
	 * @param busAccount 租户号
	 * @param source 三方类型
	 * @param uuid 第三方用户id
	 * @return
	 */
	private ThirdAccount getThirdAccounts(String busAccount, String source, String uuid) {
		LambdaQueryWrapper<ThirdAccount> query = new LambdaQueryWrapper<>();
		query.eq(ThirdAccount::getThirdUserUuid, uuid);
		query.eq(ThirdAccount::getThirdType, source);
		query.eq(ThirdAccount::getBusAccount, busAccount);
		// Rows with a blank userId are dropped, and the first remaining row, in the order the
		// service returns them, is used. A frozen binding throws rather than returning null.
		List<ThirdAccount> list = thirdAccountService.list(query).stream().filter(item -> CharSequenceUtil.isNotBlank(item.getUserId())).collect(Collectors.toList());;
		log.info("第三方授权登录查询用户信息,busAccount:{},source:{},uuid:{},result:{}",busAccount,source,uuid,list);
		if(CollectionUtils.isNotEmpty(list)){
			ThirdAccount thirdAccount = list.get(0);
			if(CommonConstant.USER_FREEZE.equals(thirdAccount.getStatus())) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_rjDIOyW_d35fed0b","该用户已冻结！"));
			}
			return thirdAccount;
		}
		return null;
	}

	/**
	 * 获取用户信息,生成token
	 * @param sysUser
	 * @param result
	 * @return
	 */
	private Result<JSONObject> userInfo(ElsSubAccount sysUser, Result<JSONObject> result, JSONObject busObj) {
		// The token subject is "elsAccount_subAccount", signed with the stored password. For
		// example, account "A" and subaccount "1001" give the subject "A_1001".
		String syspassword = sysUser.getPassword();
		String elsAccount = sysUser.getElsAccount();
		String subAccount = sysUser.getSubAccount();

		// 生成token
		String token = JwtUtil.sign(elsAccount +"_" +subAccount,syspassword);

		// 设置超时时间
		redisUtil.set("sys:token:" + token, token);
		redisUtil.expire("sys:token:" + token, 1800L);
        redisUtil.set("sys:token:" + elsAccount +"_" +subAccount, token);
        redisUtil.expire("sys:token:" + elsAccount +"_" +subAccount, 1800L);

		String adminFlag = userRoleService.getAdminFlag(elsAccount, subAccount);
		redisUtil.set("sys:token:role:" + token,adminFlag);
		//配置文件读取
		List<ElsCompanySetVO> list = elsCompanySetService.findList(elsAccount);
		ElsTenant elsTenant = elsTenantService.findByElsAccount(elsAccount);

		// The tenant's short name and logo are appended as extra settings, or empty strings when
		// no tenant is found. This relies on findList returning a mutable list.
		list.add(new ElsCompanySetVO("companyShortName", elsTenant != null ? elsTenant.getCompanyShortName() : ""));
		list.add(new ElsCompanySetVO("companyLogo", elsTenant != null ? elsTenant.getCompanyLogo() : ""));

		// Settings are flattened into an itemCode-to-defaultValue object, to which the business
		// rules are then added.
		JSONObject companySetObj = getObjBySet(list);

		//业务规则
		List<ElsCompanyBusinessRuleVO> companyBusinessRuleVOList = elsCompanyBusinessRuleService.findByElsAccount(elsAccount);
		JSONArray businessRuleList = getBusinessRuleList(companyBusinessRuleVOList);
		companySetObj.put("businessRuleList", businessRuleList);

		ElsSubAccountVO elsSubAccountVO = new ElsSubAccountVO();
		BeanUtils.copyProperties(sysUser, elsSubAccountVO);

		// The service address is read from the static config map under "address".
		elsSubAccountVO.setSerivceUrl((String)staticConfig.getService().get("address"));

		Map<String, String> map = elsSubAccountService.getLogoSetByElsAccount(elsAccount);
		if (map != null) {
			elsSubAccountVO.setAliasName(map.get("alias"));
			elsSubAccountVO.setEnterpriseName(map.get("name"));
			// The logo is exposed only when default_value is "1" and enterprise_logo is not null;
			// otherwise it is an empty string.
			elsSubAccountVO.setEnterpriseLogo(map.get("default_value") != null && "1".equals(map.get("default_value")) && map.get("enterprise_logo") != null ? map.get("enterprise_logo") : "");
		}


		JSONObject obj = new JSONObject();
		obj.put("token", token);
		obj.put("userInfo", elsSubAccountVO);
		obj.put("companySet", companySetObj);
		if (busObj != null) {
			obj.put("busObj", busObj);
		}
		result.setResult(obj);
		result.success("登录成功");
		JwtToken jwtToken = new JwtToken(token);
		// Logs the Shiro subject in with the new JWT, so the current request is authenticated as
		// well as the client receiving the token.
		SecurityUtils.getSubject().login(jwtToken);
		return result;
	}

	/**
	 * Only switch-type rules whose default is "0" are emitted, each as the action
	 * "businessType:hideBtn:itemCode". For example, type "order" and code "submit" give
	 * "order:hideBtn:submit". An empty or all-filtered input yields an empty array.
	 */
	private JSONArray getBusinessRuleList(List<ElsCompanyBusinessRuleVO> list) {
	    JSONArray jsonArray = new JSONArray();
	    JSONObject object = null;
	    String type = null;
	    String action = null;
	    String defaultValue = null;
	    for (ElsCompanyBusinessRuleVO ruleDTO : list) {
	        object = new JSONObject();
	        type = ruleDTO.getItemType();
	        defaultValue = ruleDTO.getDefaultValue();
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
	 * 获取用户信息,生成token
	 * @param sysUser
	 * @param result
	 * @return
	 */
	private Result<JSONObject> userInfo1(ElsSubAccount sysUser, Result<JSONObject> result, JSONObject busObj) {
		// Unlike userInfo, this sets TenantContext itself and never clears it, and caches only the
		// token-keyed entry, with a 3600-second expiry. It returns the ElsSubAccount entity as
		// userInfo, without the tenant name, logo or business rules.
		String syspassword = sysUser.getPassword();
		String elsAccount = sysUser.getElsAccount();
		String subAccount = sysUser.getSubAccount();

		// 生成token
		String token = JwtUtil.sign(elsAccount +"_" +subAccount,syspassword);
		// 设置token缓存有效时间
		redisUtil.set("sys:token:" + token, token);
		redisUtil.expire("sys:token:" + token, 3600L);
		/** 设置当前租户的租户号*/
		TenantContext.setTenant(elsAccount);
		String adminFlag = userRoleService.getAdminFlag(elsAccount, subAccount);
		redisUtil.set("sys:token:role:" + token,adminFlag);
		//配置文件读取
		List<ElsCompanySetVO> list = elsCompanySetService.findList(elsAccount);

		JSONObject obj = new JSONObject();
		obj.put("token", token);
		obj.put("userInfo", sysUser);
		obj.put("companySet", getObjBySet(list));
		if (busObj != null) {
			obj.put("busObj", busObj);
		}
		result.setResult(obj);
		result.success("登录成功");
		JwtToken jwtToken = new JwtToken(token);
		SecurityUtils.getSubject().login(jwtToken);
		return result;
	}

	/**
	 * Keys are item codes. A later entry with the same code overwrites an earlier one, so the
	 * appended tenant entries win over any configured settings with those codes.
	 */
	private JSONObject getObjBySet(List<ElsCompanySetVO> list) {
		JSONObject result = new JSONObject();
		for (ElsCompanySetVO set : list) {
			result.put(set.getItemCode(), set.getDefaultValue());
		}
		return result;
	}

	/**
	 * 保存新建第三方用户信息，并返回
	 * @param tlm
	 * @return
	 */
	private ThirdAccount saveThirdUser(ThirdLoginModel tlm,String elsAccount) {
		// The new row gets a generated id, a not-deleted flag and status 1, but no userId.
		// getThirdAccounts therefore keeps skipping it until a userId is set on it.
		ThirdAccount user = new ThirdAccount();
		user.setId(IdWorker.getIdStr());
		user.setDeleted(CommonConstant.DEL_FLAG_0);
		user.setStatus(1);//正常状态
		user.setThirdType(tlm.getSource().toUpperCase());
		user.setAvatar(tlm.getAvatar());
		user.setRealname(tlm.getUsername());
		user.setThirdUserUuid(tlm.getUuid());
		user.setBusAccount(elsAccount);
		thirdAccountService.saveThirdUser(user);
		return user;
	}

}
