/*
 * Sends a configured message as an official-account WeChat template message to every wechat_mp
 * account bound to the recipient sub-account. doSendMsg returns silently when there is no binding
 * or no template number. Otherwise it builds the send URL with an access token and a body holding
 * the template id. When content and params are present, it adds a data object rendered from the
 * template text. One request is posted per binding, changing only touser. No exception is caught
 * here, so lookup, parse or HTTP failures reach the caller.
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
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.modules.message.vo.MsgVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.service.ThirdAccountService;

import java.util.List;

/**
 * 微信公众号发送消息实现
 */
public class WxSendMsgImpl extends AbstractSendMsgImpl {

    private static final String WECHAT_MP_SEND_MSG_URL = "https://api.weixin.qq.com/cgi-bin/message/template/send";
    /**
     * Login-render path used by getUrl; the target link is passed encoded as routeUri.
     */
    private static final String WECHAT_MP_OAUTH2_URL = "/els/system/thirdLogin/render/wechat_mp";

    @Override
    public void doSendMsg(MsgVO msg) {
        ElsMsgConfigItem item = msg.getElsMsgConfigItem();
        ElsSubAccount account = msg.getAccount();

        ThirdAccountService thirdAccountService = SpringContextUtils.getBean(ThirdAccountService.class);
        List<ThirdAccount> list = thirdAccountService.list(new QueryWrapper<ThirdAccount>()
                .eq("user_id", account.getId())
                .eq("third_type", "wechat_mp"));

        // A recipient with no official-account binding is skipped with no log or error.
        if (list.isEmpty()) {
            return;
        }

        // A template message needs a template id, so a blank template number ends the send.
        if (StrUtil.isBlank(item.getTemplateNumber())) {
            return;
        }

        String urlString = WECHAT_MP_SEND_MSG_URL + "?access_token=" + ThirdTokenUtil.getWechatMpToken();

        JSONObject body = new JSONObject();
        body.put("template_id", item.getTemplateNumber());
        // Without content or params the body has no data field, and only the template id and
        // recipient are sent.
        if (StrUtil.isNotBlank(item.getMsgContent()) && msg.getParams() != null) {
            JSONObject object = SysUtil.objectToJSON(msg.getParams());
            String msgContent = TemplateParseUtil.getTemplateText("", item.getMsgContent(), object);
            // The rendered template text must itself be a JSON object. If parsing fails, the
            // exception propagates out of doSendMsg.
            body.put("data", JSONObject.parse(msgContent));
        }

        // The body is shared across iterations, and touser is replaced each time, so each post
        // addresses a single user.
        for (ThirdAccount thirdAccount : list) {
            body.put("touser", thirdAccount.getThirdUserUuid());
            System.out.println(body.toString());
            // The result is only printed; an error response from the API does not stop the loop.
            String result = HttpUtil.post(urlString, body.toString());
            System.out.println(result);
        }
    }

    /**
     * Builds serviceAddress + path + "?routeUri=" + the fully percent-encoded link, and prints the
     * URL before returning it.
     */
    private String getUrl(String urlParam) {
        String routeUri = URLUtil.encodeAll(urlParam);
        StringBuilder url = new StringBuilder(StaticConfig.staticMap.get("serviceAddress"));
        url.append(WECHAT_MP_OAUTH2_URL)
                .append("?routeUri=" + routeUri);
        System.out.println(url.toString());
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
                "                       \"value\":\"123！\",\r\n" +
                "                       \"color\":\"#173177\"\r\n" +
                "                   }\r\n" +
                "           }\r\n" +
                "}";
        HttpUtil.post(token, body);
    }
}
