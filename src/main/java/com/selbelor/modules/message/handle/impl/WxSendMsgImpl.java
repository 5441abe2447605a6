/*
 * Sends a WeChat official-account template message to each WECHAT_MP binding of the receiving
 * sub-account. doSendMsg gathers bindings for account 100000, the business account and the
 * receiver's account. For each binding it uses that account's config items, or those of account
 * 100000 as a fallback. It then loads the auth config and token and posts a body made of a
 * template id, an optional link and a data object parsed from the rendered template.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.util.ThirdTokenUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.modules.message.vo.MsgVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.service.ThirdAccountService;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @desc: 微信发消息
 */
public class WxSendMsgImpl extends AbstractSendMsgImpl {

	private static final Logger log = LoggerFactory.getLogger(WxSendMsgImpl.class);


	@Override
	public void doSendMsg(MsgVO msg) {
		log.info("enter into WxSendMsgImpl.doSendMsg");
		Map<String, List<ElsMsgConfigItem>> elsMsgConfigItem = msg.getElsMsgConfigItem();
		if (CollectionUtil.isEmpty(elsMsgConfigItem)) {
			log.warn("WxSendMsgImpl 缺少公众号消息配置");
			return;
		}
		ElsSubAccount account = msg.getReceiveAccount();
		ThirdAccountService thirdAccountService = SpringContextUtils.getBean(ThirdAccountService.class);
		// Duplicates are removed first, so a business account equal to the receiver's account of
		// 200 gives the list 100000 and 200, in no fixed order.
		List<String> busAccountList = Lists.newArrayList(Sets.newHashSet("100000", msg.getBusAccount(), msg.getReceiveAccount().getElsAccount()));
		List<ThirdAccount> list = thirdAccountService.getThirdAccount(busAccountList, account.getId(), "WECHAT_MP");
		if (list.isEmpty()) {
			log.warn("WxSendMsgImpl receive not bind WECHAT_MP");
			return;
		}
		for (ThirdAccount accountDto : list) {
			List<ElsMsgConfigItem> elsMsgConfigItems = elsMsgConfigItem.get(accountDto.getBusAccount());
			// When this account has no items, a true flag skips the binding and a false flag falls
			// back to the items and auth config of account 100000.
			boolean configFlag = checkIfConfigByCurrentAccount(msg, accountDto.getBusAccount());
			String configAccount = accountDto.getBusAccount();
			if (CollectionUtil.isEmpty(elsMsgConfigItems) && configFlag) {
				log.warn("当前账号:{}没有配置{}的消息发送类型配置", accountDto.getBusAccount(), "WECHAT_MP");
				continue;
			} else if (CollectionUtil.isEmpty(elsMsgConfigItems) && !configFlag) {
				// 当前账号未单独配置时, 使用账号 100000 的配置
				elsMsgConfigItems = elsMsgConfigItem.get("100000");
				configAccount = "100000";
				if (CollectionUtil.isEmpty(elsMsgConfigItems)) {
					log.warn("当前账号:{}没有配置{}的消息发送类型配置", "100000", "WECHAT_MP");
					continue;
				}
			}
			// Only the first item is used; setMsgContent writes into the shared msg, so later
			// bindings overwrite it.
			ElsMsgConfigItem item = elsMsgConfigItems.get(0);
			msg.setMsgContent(item.getMsgContent());
			// This check runs outside the try, before any config or token lookup, and a blank
			// template number skips only this binding.
			if (StrUtil.isBlank(item.getTemplateNumber())) {
				log.error(":::elsAccount:{}发送公众号消息配置没有配置模板号...", configAccount);
				continue;
			}
			try {
				JustAuthConfig config = getJustConfig(configAccount, "WECHAT_MP");
				// An empty client id returns from the whole method, so bindings later in the list
				// get no message, while the other checks use continue.
				if (StrUtil.isEmpty(config.getClientId())) {
					log.error(":::公众号第三方配置不存在,elsAccount:{}", configAccount);
					return;
				}
				// 消息推送
				String urlString = "https://api.weixin.qq.com/cgi-bin/message/template/send?access_token=" + ThirdTokenUtil.getWechatMpToken(configAccount, config);
				JSONObject body = new JSONObject();
				body.put("template_id", item.getTemplateNumber());
				// The url field is added only when a link is configured; the link is the item URL
				// plus the getConcat separator and the message's URL parameters, resolved by
				// getUrl for configAccount.
				if (StrUtil.isNotBlank(item.getLinkUrl())) {
					body.put("url", getUrl(item.getLinkUrl() + getConcat(item.getLinkUrl()) + msg.getUrlParam(), configAccount));
				}
				if (StrUtil.isNotBlank(item.getMsgContent()) && msg.getParams() != null) {
					JSONObject object = SysUtil.objectToJSON(msg.getParams());
					String msgContent = TemplateParseUtil.getTemplateText("", item.getMsgContent(), object);
					// The rendered template must be JSON text, since it is parsed into the data
					// object; a parse error falls to the catch below and this binding is not
					// posted.
					body.put("data", JSONObject.parse(msgContent));
				}
				// touser is the receiver's user id on the official-account side, taken from the
				// binding.
				body.put("touser", accountDto.getThirdUserUuid());
				log.info(":::WxSendMsgImpl msgBody:{}", body.toString());
				// The response is only logged, so an error returned by the API does not stop later
				// bindings.
				String result = HttpUtil.post(urlString, body.toString());
				log.info(":::WxSendMsgImpl send message result:{}", result);
			} catch (Exception e) {
				log.error("WxSendMsgImpl.doSendMsg 微信发送消息异常: {}", e.getMessage());
			}
		}
	}

	@Override
	protected String getOauthUrl() {
		// Path pattern with one %s slot, for the official-account login render route.
		return "/els/account/thirdLogin/render/%s/mobile/wechat_mp";
	}

	/**
	 * Posts a fixed template-message JSON body with a literal token; doSendMsg does not call it.
	 */
	public static void main(String[] args) {
		String token = "https://api.weixin.qq.com/cgi-bin/message/template/send?access_token=ACCESS_TOKEN_PLACEHOLDER";
		String body = "{\r\n"
				+ "           \"touser\":\"OPENID_PLACEHOLDER\",\r\n"
				+ "           \"template_id\":\"TEMPLATE_ID_PLACEHOLDER\",\r\n"
				+ "           \"url\":\"http://app.example/user/login\",           \r\n"
				+ "           \"data\":{\r\n"
				+ "           \t\"number\": {\r\n"
				+ "                       \"value\":\"aaa\",\r\n"
				+ "                       \"color\":\"#173177\"\r\n"
				+ "                   }\r\n"
				+ "           }\r\n"
				+ "}";
		HttpUtil.post(token, body);
	}


}
