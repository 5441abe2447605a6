/*
 * Sends an enterprise WeChat text-card message to each third-party binding of the receiving
 * sub-account. doSendMsg looks up WECHAT_ENTERPRISE bindings for the receiver under account
 * 100000, the message's business account and the receiver's own account. For each binding it uses
 * that account's config items, or falls back to the items of account 100000. It then loads the
 * auth config and access token for the chosen account, builds the card body and posts it. A
 * failure in one binding is logged and the loop goes on to the next.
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
public class WxEnterpriseSendMsgImpl extends AbstractSendMsgImpl {
	

	private static final Logger log = LoggerFactory.getLogger(WxEnterpriseSendMsgImpl.class);


    /**
     * The returned type key drives the binding lookup, the auth config lookup and the log lines in
     * doSendMsg.
     */
    protected String getType() {
        return "WECHAT_ENTERPRISE";
    }

	@Override
	public void doSendMsg(MsgVO msg) {
		log.info("enter into WxEnterpriseSendMsgImpl.doSendMsg");
		// Config items are keyed by business account; an empty or null map means nothing can be
		// sent, so the method returns before any service lookup.
		Map<String, List<ElsMsgConfigItem>> elsMsgConfigItem = msg.getElsMsgConfigItem();
		if (CollectionUtil.isEmpty(elsMsgConfigItem)) {
			log.warn("WxEnterpriseSendMsgImpl 缺少微信消息配置");
			return;
		}
		ElsSubAccount account = msg.getReceiveAccount();
		ThirdAccountService thirdAccountService = SpringContextUtils.getBean(ThirdAccountService.class);

		// The set removes duplicates before the lookup, so if the business account and the
		// receiver's account are both 200, the list holds only 100000 and 200, in no fixed order.
		List<String> busAccountList = Lists.newArrayList(Sets.newHashSet("100000", msg.getBusAccount(), msg.getReceiveAccount().getElsAccount()));

		// Bindings are matched on the account list, the receiver's sub-account id and the type,
		// and each returned binding leads to at most one post.
		List<ThirdAccount> list = thirdAccountService.getThirdAccount(busAccountList, account.getId(), getType());
		if (list.isEmpty()) {
			log.warn("WxEnterpriseSendMsgImpl receive not bind " + getType());
			return;
		}
		for (ThirdAccount accountDto : list) {
			List<ElsMsgConfigItem> elsMsgConfigItems = elsMsgConfigItem.get(accountDto.getBusAccount());
			// The flag picks between skipping and falling back when this binding's account has no
			// items: true skips the binding, false switches to account 100000's items.
			boolean configFlag = checkIfConfigByCurrentAccount(msg, accountDto.getBusAccount());
			String configAccount = accountDto.getBusAccount();
			if (CollectionUtil.isEmpty(elsMsgConfigItems) && configFlag) {
				log.warn("当前账号:{}没有配置{}的消息发送类型配置", accountDto.getBusAccount(), getType());
				continue;
			} else if (CollectionUtil.isEmpty(elsMsgConfigItems) && !configFlag) {
				// 当前账号未单独配置时, 使用账号 100000 的配置
				elsMsgConfigItems = elsMsgConfigItem.get("100000");
				// configAccount also selects the auth config, the token and the link passed to
				// getUrl, so this switch keeps all of them on the same account.
				configAccount = "100000";
				if (CollectionUtil.isEmpty(elsMsgConfigItems)) {
					log.warn("当前账号:{}没有配置{}的消息发送类型配置", "100000", getType());
					continue;
				}
			}
			// The try limits a failure to one binding: any exception from the config, token or
			// HTTP call is logged by its message and the loop continues.
			try {
				JustAuthConfig config = getJustConfig(configAccount, getType());
				if (StrUtil.isEmpty(config.getClientId())) {
					log.error(":::企业微信第三方配置不存在,elsAccount:{}", configAccount);
					continue;
				}
				// Only the first item is used, and setMsgContent writes into the shared msg, so
				// each binding overwrites the content left by the previous one.
				ElsMsgConfigItem item = elsMsgConfigItems.get(0);
				msg.setMsgContent(item.getMsgContent());
				String urlString = "https://qyapi.weixin.qq.com/cgi-bin/message/send?access_token="+ThirdTokenUtil.getWechatEpToken(configAccount,config);
				JSONObject body = new JSONObject();
				if (StrUtil.isEmpty(config.getAgentId())) {
					log.error(":::企业微信第三方配置不存在,elsAccount:{}", configAccount);
					continue;
				}
				body.put("agentid", config.getAgentId());
				body.put("msgtype", "textcard");
				JSONObject textcard = new JSONObject();
				textcard.put("btntxt", "");
				textcard.put("title", item.getMsgTitle());
				// The link is built from the item's link URL, the separator getConcat returns for
				// it and the message's URL parameters, and getUrl then resolves it against
				// configAccount.
				textcard.put("url", getUrl(item.getLinkUrl() + getConcat(item.getLinkUrl()) + msg.getUrlParam(), configAccount));
				log.info(":::企业微信发送消息url:{}", textcard.get("url"));
				// The description is set only when the item has template content and params exist;
				// the params are turned into JSON to fill the template, and otherwise the card is
				// sent without a description.
				if (StrUtil.isNotBlank(item.getMsgContent()) && msg.getParams() != null) {
					JSONObject object = SysUtil.objectToJSON(msg.getParams());
					String msgContent = TemplateParseUtil.getTemplateText("", item.getMsgContent(), object);
					textcard.put("description", msgContent);
				}
				body.put("textcard", textcard);
				// touser is the receiver's user id on the third-party side, taken from the
				// binding.
				body.put("touser", accountDto.getThirdUserUuid());
				log.info(":::WxEnterpriseSendMsgImpl msgBody:{}", body.toString());
				// The response body is only logged, so an error reported by the API in it does not
				// change the loop.
				String result = HttpUtil.post(urlString, body.toString());
				log.info(":::WxEnterpriseSendMsgImpl send message result:{}", result);
			} catch (Exception e) {
				log.error("WxEnterpriseSendMsgImpl.doSendMsg 企业微信发送消息异常: {}", e.getMessage());
			}
		}
	}

	
	/**
	 * Path pattern with one %s slot, for the enterprise WeChat web login render route.
	 */
	@Override
	protected String getOauthUrl() {
		return "/els/account/thirdLogin/render/%s/mobile/wechat_enterprise_web";
	}

	/**
	 * Posts a fixed template-message JSON body to the template send endpoint with a literal token;
	 * doSendMsg does not call it.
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
