/*
 * Sends a configured message as an enterprise WeChat text card to every enterprise WeChat account
 * bound to the recipient sub-account. doSendMsg first loads the bindings and stops if there are
 * none. It then builds the send URL with a fresh access token and a body carrying the agent id,
 * the title, a link and an optional rendered description. The link is wrapped by getUrl, with
 * getConcat choosing the separator for the extra parameters. One request is posted per binding,
 * reusing the same body with only the recipient changed.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.URLUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.util.ThirdTokenUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.JustAuthConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.modules.message.vo.MsgVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.service.ThirdAccountService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 微信企业号发送消息实现
 */
public class WxEnterpriseSendMsgImpl extends AbstractSendMsgImpl {

    private static final Logger log = LoggerFactory.getLogger(WxEnterpriseSendMsgImpl.class);
    private static final String WECHAT_EP_SEND_MSG_URL = "https://qyapi.weixin.qq.com/cgi-bin/message/send";
    /**
     * Path appended to the configured service address; the real target link rides along as the
     * encoded routeUri parameter.
     */
    private static final String WECHAT_EP_OAUTH2_URL = "/els/account/thirdLogin/render/wechat_enterprise_web";

    @Override
    public void doSendMsg(MsgVO msg) {
        log.info("enter into WxEnterpriseSendMsgImpl.doSendMsg");
        try {
            ElsMsgConfigItem item = msg.getElsMsgConfigItem();
            ElsSubAccount account = msg.getAccount();

            // The service is looked up from the Spring context on every call rather than held in a
            // field.
            ThirdAccountService thirdAccountService = SpringContextUtils.getBean(ThirdAccountService.class);
            List<ThirdAccount> list = thirdAccountService.list(new QueryWrapper<ThirdAccount>()
                    .eq("user_id", account.getId())
                    .eq("third_type", "wechat_enterprise"));

            // A recipient with no enterprise WeChat binding gets nothing; this is logged and the
            // method returns normally.
            if (list.isEmpty()) {
                log.error("receive not bind wechat_enterprise");
                return;
            }
            // The token is fetched once per message and shared by every request in the loop below.
            String urlString = WECHAT_EP_SEND_MSG_URL + "?access_token=" + ThirdTokenUtil.getWechatEpToken();
            JustAuthConfig justAuthConfig = SpringContextUtils.getBean(JustAuthConfig.class);
            Map<String, String> type = justAuthConfig.getType();
            // The agent id comes from the auth config's type map under this exact key.
            String agentId = type.get("WECHAT_ENTERPRISE.agent-id");

            JSONObject body = new JSONObject();
            body.put("msgtype", "textcard");
            body.put("agentid", agentId);
            JSONObject textcard = new JSONObject();
            textcard.put("btntxt", "");
            textcard.put("title", item.getMsgTitle());
            // Example: linkUrl "/a?x=1" with urlParam "id=5" gives "/a?x=1&id=5", while "/a" gives
            // "/a?id=5"; the result is then encoded into the login-render URL.
            textcard.put("url", this.getUrl(item.getLinkUrl() + this.getConcat(item.getLinkUrl()) + msg.getUrlParam()));
            // A description is set only when both a content template and params exist; otherwise
            // the card carries just a title and link.
            if (StrUtil.isNotBlank(item.getMsgContent()) && msg.getParams() != null) {
                JSONObject object = SysUtil.objectToJSON(msg.getParams());
                String msgContent = TemplateParseUtil.getTemplateText("", item.getMsgContent(), object);
                textcard.put("description", msgContent);
            }
            body.put("textcard", textcard);

            // The same body object is reused, and touser is overwritten each pass, so each request
            // targets exactly one user.
            for (ThirdAccount thirdAccount : list) {
                body.put("touser", thirdAccount.getThirdUserUuid());
                log.info("send_msgBody:" + body.toString());
                // The response is only logged, not checked. An exception here skips the remaining
                // bindings, because the catch sits outside the loop.
                String result = HttpUtil.post(urlString, body.toString());
                log.info("sendMsg_result:" + result);
            }
        } catch (Exception e) {
            // Every failure is logged and swallowed, so callers never see an exception from this
            // sender.
            log.error("WxEnterpriseSendMsgImpl.doSendMsg failed:", e);
        }
    }

    /**
     * Returns "&" when the link already has a query string and "?" when it has none or is blank.
     */
    private String getConcat(String url) {
        if (StrUtil.isBlank(url)) {
            return "?";
        }
        return url.indexOf("?") > -1 ? "&" : "?";
    }

    /**
     * encodeAll percent-encodes the whole link, so its own "?" and "&" cannot split the outer
     * routeUri query.
     */
    private String getUrl(String urlParam) {
        String routeUri = URLUtil.encodeAll(urlParam);
        StringBuilder url = new StringBuilder(StaticConfig.staticMap.get("serviceAddress"));
        url.append(WECHAT_EP_OAUTH2_URL)
                .append("?routeUri=" + routeUri);

        return url.toString();
    }

    /**
     * Posts one fixed JSON template-message body directly, without the Spring context or any
     * lookup.
     */
    public static void main(String[] args) {
        String token = "https://api.weixin.qq.com/cgi-bin/message/template/send?access_token=YOUR_ACCESS_TOKEN";
        String body = "{\r\n" +
                "           \"touser\":\"YOUR_OPENID\",\r\n" +
                "           \"template_id\":\"YOUR_TEMPLATE_ID\",\r\n" +
                "           \"url\":\"http://srm.example/user/login\",           \r\n" +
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
