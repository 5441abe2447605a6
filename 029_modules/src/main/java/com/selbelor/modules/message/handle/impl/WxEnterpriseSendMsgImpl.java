/*
 * Sends a WeChat Work text-card message to each third-party account the receiver has bound for
 * this channel. doSendMsg first collects the receiver's bindings under three accounts: the
 * sender's business account, the receiver's own account and account 100000. For each binding it
 * picks the config items keyed by that binding's business account, or the items of account 100000
 * when checkIfConfigByCurrentAccount returns false. It then loads that account's app config and
 * token, builds the card from the first item and the message parameters, and posts it; a failure
 * on one binding is logged and the loop moves on.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.util.ThirdTokenUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.JustAuthConfigDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.rpc.service.MessageInvokeAccountService;
import com.selbelor.modules.message.vo.MsgVO;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WxEnterpriseSendMsgImpl extends AbstractSendMsgImpl {

    private static final Logger log = LoggerFactory.getLogger(WxEnterpriseSendMsgImpl.class);

    /**
     * Channel key used both for the binding lookup and for the app config lookup.
     */
    protected String getType() {
        return "WECHAT_ENTERPRISE";
    }

    @Override
    public void doSendMsg(MsgVO msg) {
        log.info("WxEnterpriseSendMsgImpl准备执行发送企业微信消息的逻辑.");
        // Config items are keyed by business account; with an empty or missing map nothing can be
        // sent, so the method returns before any lookup.
        Map<String, List<ElsMsgConfigItem>> elsMsgConfigItem = msg.getElsMsgConfigItem();
        if (CollectionUtil.isEmpty(elsMsgConfigItem)) {
            log.warn("WxEnterpriseSendMsgImpl 缺少微信消息配置");
            return;
        }

        // 通用数据校验
        ElsSubAccountDTO account = msg.getReceiveAccount();
        MessageInvokeAccountService thirdAccountService = SpringContextUtils.getBean(MessageInvokeAccountService.class);
        // Building a set first drops duplicates, so if the sender's account equals the receiver's
        // account the lookup gets two accounts, not three; the HashSet gives no fixed order.
        List<String> busAccountList = Lists.newArrayList(Sets.newHashSet(
                "100000", msg.getBusAccount(), msg.getReceiveAccount().getElsAccount()));

        // Each returned binding carries its own business account and third-party user id; an empty
        // list means the receiver has not bound this channel under any of these accounts.
        List<ThirdAccountDTO> list = thirdAccountService.getThirdAccount(busAccountList, account.getId(), getType());
        if (list.isEmpty()) {
            log.warn("WxEnterpriseSendMsgImpl receive not bind " + getType());
            return;
        }

        Map<String, Object> paramsMap = new HashMap<>();
        // This map form of the parameters is used only to render the link template; the content
        // and title use a JSON form of the same parameters.
        BeanUtil.copyProperties(msg.getParams(), paramsMap);

        // 第三方账户（支持多端账号）
        for (ThirdAccountDTO accountDto : list) {
            List<ElsMsgConfigItem> elsMsgConfigItems = elsMsgConfigItem.get(accountDto.getBusAccount());
            boolean configFlag = checkIfConfigByCurrentAccount(msg, accountDto.getBusAccount());
            String configAccount = accountDto.getBusAccount();
            // When checkIfConfigByCurrentAccount is true, the binding's own account must have
            // items, so the binding is skipped. When false, account 100000 supplies the items, and
            // configAccount follows that choice for the token and URLs.
            if (CollectionUtil.isEmpty(elsMsgConfigItems) && configFlag) {
                log.warn("当前账号:{}没有配置{}的消息发送类型配置", accountDto.getBusAccount(), getType());
                continue;
            }
            if (CollectionUtil.isEmpty(elsMsgConfigItems) && !configFlag) {
                // 如果是自己账户没有取得配置的就取100000的配置
                elsMsgConfigItems = elsMsgConfigItem.get("100000");
                configAccount = "100000";
                if (CollectionUtil.isEmpty(elsMsgConfigItems)) {
                    log.warn("当前账号:{}没有配置{}的消息发送类型配置", "100000", getType());
                    continue;
                }
            }

            // 获取第三方企业微信配置
            try {
                // Everything from here on is inside the try, so a missing config, a token failure
                // or an HTTP error only skips this binding.
                JustAuthConfigDTO config = getJustConfig(configAccount, getType());
                if (StrUtil.isEmpty(config.getClientId())) {
                    log.error(":::企业微信第三方配置不存在,elsAccount:{}", configAccount);
                    continue;
                }

                ElsMsgConfigItem item = elsMsgConfigItems.get(0);
                // This writes onto the shared message object, so after the loop it holds the
                // content of the last binding processed.
                msg.setMsgContent(item.getMsgContent());
                String urlString = "https://qyapi.weixin.qq.com/cgi-bin/message/send?access_token="
                        + ThirdTokenUtil.getWechatEpToken(configAccount, config);
                JSONObject body = new JSONObject();
                if (StrUtil.isEmpty(config.getAgentId())) {
                    log.error(":::企业微信第三方配置不存在,elsAccount:{}", configAccount);
                    continue;
                }

                Object agentId = config.getAgentId();
                // The agentid is sent as a JSON number when it parses, for example "42" becomes
                // 42; otherwise it is sent as the raw string.
                try {
                    // agentid 优先按数字传，解析失败时保留原字符串
                    agentId = Integer.parseInt(config.getAgentId());
                } catch (Exception e) {
                    // Ignore
                }
                body.put("agentid", agentId);
                body.put("msgtype", "textcard");
                JSONObject textcard = new JSONObject();
                textcard.put("btntxt", "");
                String msgTitle = item.getMsgTitle();
                // When there is a URL parameter, it is appended to the raw link after the
                // separator getConcat picks. Without one, the link is rendered as a template from
                // the parameter map. In both cases getUrl builds the final address for
                // configAccount.
                if (StrUtil.isNotBlank(item.getLinkUrl())) {
                    if (StrUtil.isNotBlank(msg.getUrlParam())) {
                        textcard.put("url", getUrl(item.getLinkUrl() + getConcat(item.getLinkUrl()) + msg.getUrlParam(), configAccount));
                    } else {
                        textcard.put("url", getUrl(TemplateParseUtil.getTemplateText("", item.getLinkUrl(), paramsMap), configAccount));
                    }
                }
                // A blank or absent link falls back to getUrl of the root path, so the card always
                // carries a url.
                if (!textcard.containsKey("url") || CharSequenceUtil.isEmpty(textcard.getString("url"))) {
                    textcard.put("url", getUrl("/", configAccount));
                }
                log.info(":::企业微信发送消息url:{}", textcard.get("url"));
                // Content and title are rendered only when the content is non-blank and parameters
                // exist; otherwise the title goes out unrendered and the card has no description.
                if (StrUtil.isNotBlank(item.getMsgContent()) && msg.getParams() != null) {
                    JSONObject object = SysUtil.objectToJSON(msg.getParams());
                    String msgContent = TemplateParseUtil.getTemplateText("", item.getMsgContent(), object);
                    textcard.put("description", msgContent);
                    msgTitle = TemplateParseUtil.getTemplateText("", msgTitle, object);
                }
                textcard.put("title", msgTitle);
                body.put("textcard", textcard);
                body.put("touser", accountDto.getThirdUserUuid());
                log.info(":::WxEnterpriseSendMsgImpl msgBody:{}", body.toString());
                // The response is only logged; an error in it causes no retry.
                String result = HttpUtil.post(urlString, body.toString());
                log.info(":::WxEnterpriseSendMsgImpl send message result:{}", result);
            } catch (Exception e) {
                log.error("WxEnterpriseSendMsgImpl.doSendMsg 企业微信发送消息异常:", e);
            }

        }
    }

    @Override
    protected String getOauthUrl() {
        return "/els/account/thirdLogin/render/%s/mobile/wechat_enterprise_web";
    }

    public static void main(String[] args) {
        // 应用token
        String token = "https://api.weixin.qq.com/cgi-bin/message/template/send?access_token=YOUR_ACCESS_TOKEN";
        String body = "{\r\n" +
                "           \"touser\":\"YOUR_OPENID\",\r\n" +
                "           \"template_id\":\"YOUR_TEMPLATE_ID\",\r\n" +
                "           \"url\":\"http://app.example/user/login\",           \r\n" +
                "           \"data\":{\r\n" +
                "           \t\"number\": {\r\n" +
                "                       \"value\":\"aaa\",\r\n" +
                "                       \"color\":\"#173177\"\r\n" +
                "                   }\r\n" +
                "           }\r\n" +
                "}";
        HttpUtil.post(token, body);
    }
}
