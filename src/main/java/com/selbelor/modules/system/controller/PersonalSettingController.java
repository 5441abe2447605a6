/*
 * Handles personal settings for the logged-in user. It saves and reads notification-receiving
 * settings, lists and removes third-party account bindings, and produces WeChat QR codes used for
 * binding. Tenant and user always come from getTenantId() and getCurrentUser(); only saveSetting
 * reads anything from the request, namely the settings body. generateWechatMPQRCode builds a scene
 * string from the tenant and user id, asks WeChat for a QR ticket through createTempTicket, and
 * returns a showqrcode URL together with the reported expiry.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.util.ThirdTokenUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.RestUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.JustAuthConfig;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.ThirdAccountService;
import com.selbelor.modules.system.util.QRCodeUtil;
import com.selbelor.modules.wechat.enums.QRCodeConstant;
import com.selbelor.modules.wechat.vo.TicketVO;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/personalSetting")
public class PersonalSettingController extends BaseController<PersonalSetting, PersonalSettingService> {

	private static final Logger log = LoggerFactory.getLogger(PersonalSettingController.class);

	@Autowired
	private PersonalSettingService personalSettingService;
	@Autowired
	private ThirdAccountService thirdAccountService;

	@Autowired
	@Lazy
	private RedisUtil redisUtil;


	/**
	 * 个人设置-保存接受设置
	 *
	 * @param personalSetting
	 */
	@AutoLog(value = "个人设置-保存接受设置", logType = 2, operateType = 3)
	@PostMapping("/saveSetting")
	public Result<?> saveSetting(@RequestBody PersonalSetting personalSetting) {
		// Tenant and sub-account come from the login context, not from the body, so the save
		// always targets the caller's own settings.
		String elsAccount = getTenantId();
		String subAccount = getCurrentUser().getSubAccount();
		log.info("PersonalSettingController->saveSetting: personalSetting: " + personalSetting + ", elsAccount: " + elsAccount + ", subAccount: " + subAccount);
		personalSettingService.saveNewSetting(elsAccount, subAccount, personalSetting);
		return Result.ok();
	}

	/**
	 * 个人设置-查询个人设置
	 *
	 */
	@GetMapping("/querySetting")
	public Result<?> querySetting() {
		String elsAccount = getTenantId();
		String subAccount = getCurrentUser().getSubAccount();
		log.info("PersonalSettingController->querySetting: " + "elsAccount: " + elsAccount + ",subAccount: " + subAccount);
		// Returns all setting rows of the current sub-account within the current tenant as a list.
		List<PersonalSetting> personalSetting = personalSettingService.querySettingBySubAccount(elsAccount, subAccount);
		return Result.ok(personalSetting);
	}

	/**
	 * 个人设置-查询个人绑定集合
	 *
	 * @return
	 */
	@GetMapping("/queryBindList")
	public Result<?> queryBindList() {
		String elsAccount = getTenantId();
		String subAccount = getCurrentUser().getSubAccount();
		log.info("PersonalSettingController->queryBindList: " + "elsAccount: " + elsAccount + ",subAccount: " + subAccount);
		LambdaQueryWrapper<ThirdAccount> query = new LambdaQueryWrapper<ThirdAccount>();
		// Bindings are matched on tenant plus user id, not sub-account, which is the same
		// condition wechatUnBind uses for removal.
		query.eq(BaseEntity::getElsAccount, elsAccount);
		query.eq(ThirdAccount::getUserId, getCurrentUser().getId());
		List<ThirdAccount> list = thirdAccountService.list(query);
		return Result.ok(list);
	}

	/**
	 * 个人设置-生成微信二维码
	 *
	 * @return
	 */
	@AutoLog(value = "个人设置-生成微信二维码", logType = 2, operateType = 3)
	@GetMapping("/generateWechatQRCode")
	public Result<?> generateWechatQRCode() {
		// The value stays empty if building the URL or the QR code throws, so a failure still
		// answers with a successful Result that carries an empty string.
		String code = "";
		// The app id and login URI are read from the JustAuthConfig type map under the WECHAT_MP
		// keys. A missing key yields null, which StringBuilder then writes into the URL as the
		// text "null".
		Map<String, String> type = SpringContextUtils.getBean(JustAuthConfig.class).getType();
		String appID = type.get("WECHAT_MP.client-id");
		String loginUri = type.get("WECHAT_MP.login-uri");
		try {
			StringBuilder sb = new StringBuilder();
			// The redirect_uri value ends with the tenant and the sub-account, so tenant 100000
			// and sub-account admin give ".../100000/admin" just before the response_type
			// parameter.
			sb.append(loginUri).append("?")
					.append("appid=").append(appID).append("&")
					.append("redirect_uri=").append("https://api.weixin.qq.com/cgi-bin/qrcode/create").append("/")
					.append(getTenantId()).append("/").append(getCurrentUser().getSubAccount()).append("&")
					.append("response_type=").append("code").append("&")
					.append("scope=").append("snsapi_userinfo").append("&")
					.append("state=").append("STATE#wechat_redirec");
			// QRCodeUtil turns the assembled URL into the value that is returned to the caller as
			// code.
			code = QRCodeUtil.createQRCode(sb.toString());
			log.info("PersonalSettingController->generateWechatQRCode: code: " + code);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("PersonalSettingController->generateWechatQRCode error: ", e.getMessage());
		}
		return Result.ok(code);
	}

	/**
	 * 个人设置-解除微信绑定
	 *
	 * @return
	 */
	@AutoLog(value = "个人设置-解除微信绑定", logType = 2, operateType = 4)
	@GetMapping("/wechatUnBind")
	public Result<?> wechatUnBind() {
		LambdaQueryWrapper<ThirdAccount> query = new LambdaQueryWrapper<ThirdAccount>();
		query.eq(BaseEntity::getElsAccount, getTenantId());
		query.eq(ThirdAccount::getUserId, getCurrentUser().getId());
		// Removes every binding of the current user in this tenant, because the query has no
		// condition on the kind of third-party account.
		thirdAccountService.remove(query);
		return Result.ok();
	}

	/**
	 * 个人设置-生成微信公众号二维码
	 *
	 * @return
	 */
	@AutoLog(value = "个人设置-生成微信二维码", logType = 2, operateType = 1)
	@GetMapping("/generateWechatMPQRCode")
	public Result<Object> generateWechatMPQRCode() {
		String code = "";
		StringBuffer sb = new StringBuffer();
		// The scene string is the tenant and the user id joined by "-", so tenant 100000 and user
		// 42 give "100000-42".
		sb.append(getTenantId()).append("-").append(getCurrentUser().getId());
		// Passing 0 as expireSeconds leaves expire_seconds out of the request, so the expiry is
		// whatever WeChat applies and reports back.
		JSONObject ticketJson = createTempTicket(ThirdTokenUtil.getWechatMpToken(), sb.toString(), 0);
		// WeChat signals failure with an errcode field in the returned JSON. In that case its
		// errmsg is returned as an error Result instead of a ticket.
		if (ticketJson.containsKey("errcode")) {
			return Result.error(ticketJson.getString("errmsg"));
		}
		String ticket = ticketJson.getString("ticket");
		StringBuffer buffer1 = new StringBuffer();
		buffer1.append("https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=").append(ticket);
		TicketVO resultVO = new TicketVO();
		resultVO.setTicketUri(buffer1.toString());
		// expire_seconds is copied from the WeChat response, and getInteger yields null if the
		// field is absent.
		resultVO.setExpireSeconds(ticketJson.getInteger("expire_seconds"));
		return Result.ok(resultVO);
	}

	/**
	 * 向微信申请字符串场景值的二维码 ticket，expireSeconds 为 0 时不传过期时间
	 */
	public JSONObject createTempTicket(String accessToken, String sceneStr, int expireSeconds) {
		// access_token goes into params, which RestUtil.post receives apart from the JSON body.
		// The body carries action_name, an optional expire_seconds and
		// action_info.scene.scene_str.
		JSONObject params = new JSONObject();
		params.put("access_token", accessToken);
		JSONObject data = new JSONObject();
		data.put("action_name", QRCodeConstant.QR_STR_SCENE.getCode());
		if (expireSeconds != 0) {
			data.put("expire_seconds", expireSeconds);
		}
		JSONObject scene = new JSONObject();
		scene.put("scene_str", sceneStr);
		JSONObject actionInfo = new JSONObject();
		actionInfo.put("scene", scene);
		data.put("action_info", actionInfo);
		log.info("WechatUtil->createTempTicket send post [url:{} , data:{}]", "https://api.weixin.qq.com/cgi-bin/qrcode/create", data);
		// The response is returned without any check, so callers such as generateWechatMPQRCode
		// must look for errcode themselves.
		JSONObject object = RestUtil.post("https://api.weixin.qq.com/cgi-bin/qrcode/create", params, data);
		log.info("WechatUtil->createTempTicket result {}", object);
		return object;
	}

}
