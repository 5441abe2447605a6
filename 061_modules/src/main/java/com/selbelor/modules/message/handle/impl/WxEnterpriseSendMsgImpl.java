/*
 * Sends one message as an enterprise WeChat text card to each enterprise WeChat account bound to
 * the receiving sub-account. doSendMsg looks up the bindings, fetches an access token and builds
 * one JSON body from the config item and the message parameters. It then posts that body once per
 * binding, changing only touser between posts. getConcat and getUrl build the card link: the item
 * link plus the message URL parameters becomes an encoded routeUri on the service's login render
 * path. Any failure is logged and swallowed.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.URLUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.util.ThirdTokenUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.JustAuthConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.rpc.service.MessageInvokeAccountService;
import com.selbelor.modules.message.util.TemplateParseUtil;
import com.selbelor.modules.message.vo.MsgVO;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 企业微信消息发送服务实现类
 */
public class WxEnterpriseSendMsgImpl extends AbstractSendMsgImpl {

    private static final Logger log = LoggerFactory.getLogger(WxEnterpriseSendMsgImpl.class);

    /**
     * 企业微信接口消息发送URL
     */
    private static final String WECHAT_EP_SEND_MSG_URL = "https://qyapi.weixin.qq.com/cgi-bin/message/send";

    /**
     * 微信授权
     */
    private static final String WECHAT_EP_OAUTH2_URL = "/els/account/thirdLogin/render/wechat_enterprise_web";

    @Override
    public void doSendMsg(MsgVO msg) {
        log.info("enter into WxEnterpriseSendMsgImpl.doSendMsg");
        ElsMsgConfigItem item = null;
        try {
            item = msg.getElsMsgConfigItem();
            ElsSubAccountDTO account = msg.getReceiveAccount();
            MessageInvokeAccountService thirdAccountService = SpringContextUtils.getBean(MessageInvokeAccountService.class);
            // An empty binding list means there is nobody to deliver to, so the method logs and
            // stops before a token is fetched.
            List<ThirdAccountDTO> list = thirdAccountService.getThirdAccount(account.getId(), "wechat_enterprise");
            if(list.isEmpty()) {
                log.error("receive not bind wechat_enterprise");
                return;
            }
            String urlString = WECHAT_EP_SEND_MSG_URL + "?access_token=" + ThirdTokenUtil.getWechatEpToken();

            //构建消息体
            JSONObject body = new JSONObject();

            Map<String, String> type = SpringContextUtils.getBean(JustAuthConfig.class).getType();
            // The agent id is read from the JustAuth type map under this exact key; a missing key
            // leaves agentid null.
            String agentId = type.get("WECHAT_ENTERPRISE.agent-id");


            body.put("msgtype", "textcard");
            body.put("agentid", agentId);

            JSONObject textcard = new JSONObject();
            textcard.put("btntxt", "");
            textcard.put("title", item.getMsgTitle());
            // Example: linkUrl /order/detail with urlParam id=5 gives /order/detail?id=5, and a
            // link holding ?tab=1 gets &id=5 instead; getUrl then wraps the combined route.
            textcard.put("url",  getUrl(item.getLinkUrl() + getConcat(item.getLinkUrl()) + msg.getUrlParam()));
            // The description is set only when there is template text and parameters to fill it;
            // otherwise the card carries only a title and a link.
            if(StrUtil.isNotBlank(item.getMsgContent()) && msg.getParams() != null) {
                JSONObject object = SysUtil.objectToJSON(msg.getParams());
                String msgContent = TemplateParseUtil.getTemplateText("", item.getMsgContent(), object);
                textcard.put("description", msgContent);
            }

            body.put("textcard", textcard);
            // Sends run in sequence, and an exception from any post skips the remaining recipients
            // through the catch below.
            for (ThirdAccountDTO thirdAccount :  list) {
                body.put("touser", thirdAccount.getThirdUserUuid());
                log.info("send_msgBody:" + body.toString());
                String result = HttpUtil.post(urlString, body.toString());
                log.info("sendMsg_result:" + result);
            }
        } catch(Exception e) {
            log.error("WxEnterpriseSendMsgImpl.doSendMsg failed:", e);
        }

    }

    /**
     * Returns '?' for a blank link or one with no query, and '&' when the link already contains
     * '?'.
     */
    private String getConcat(String url) {
        if(StrUtil.isBlank(url)) {
            return "?";
        }
        return url.indexOf("?") > -1  ? "&" : "?";
    }

    private String getUrl(String urlParam) {
        // encodeAll percent-encodes the whole route, so its own '?', '&' and '=' stay inside the
        // routeUri value instead of splitting the outer query.
        String routeUri =  URLUtil.encodeAll(urlParam);
        Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
        StringBuilder url = new StringBuilder(config.get("service.address"));
        url.append(WECHAT_EP_OAUTH2_URL).append("?routeUri=" + routeUri);
        return  url.toString();
    }

    /**
     * Standalone entry that posts a fixed template message body to the template send endpoint;
     * doSendMsg does not use it.
     */
    public static void main(String[] args) {
        String token = "https://api.weixin.qq.com/cgi-bin/message/template/send?access_token=ACCESS_TOKEN_PLACEHOLDER";
        String body = "{\r\n" + "           \"touser\":\"OPENID_PLACEHOLDER\",\r\n"
                + "           \"template_id\":\"TEMPLATE_ID_PLACEHOLDER\",\r\n"
                + "           \"url\":\"http://app.example/user/login\",           \r\n" + "           \"data\":{\r\n"
                + "           \t\"number\": {\r\n" + "                       \"value\":\"aaa\",\r\n"
                + "                       \"color\":\"#173177\"\r\n" + "                   }\r\n" + "           }\r\n"
                + "}";
        HttpUtil.post(token, body);
    }

}
