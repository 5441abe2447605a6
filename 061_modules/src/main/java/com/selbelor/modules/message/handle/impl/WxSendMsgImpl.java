/*
 * Sends a WeChat official-account template message to each wechat_mp account bound to the
 * receiver. doSendMsg stops silently when there is no binding or the config item has no template
 * number. It then builds one body with the template id, a link routed through the wechat_mp login
 * render path, and data rendered from the message template. The body is posted once per binding,
 * with touser swapped each time. Nothing is caught here, so lookup, parsing and HTTP errors reach
 * the caller.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.URLUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.util.ThirdTokenUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.rpc.service.MessageInvokeAccountService;
import com.selbelor.modules.message.util.TemplateParseUtil;
import com.selbelor.modules.message.vo.MsgVO;

import java.util.List;
import java.util.Map;

/**
 * @Description: 发送微信消息
 */
public class WxSendMsgImpl extends AbstractSendMsgImpl {

    private static final String WECHAT_MP_SEND_MSG_URL = "https://api.weixin.qq.com/cgi-bin/message/template/send";

    private static final String WECHAT_MP_OAUTH2_URL = "/els/account/thirdLogin/render/wechat_mp";
    
    @Override
    public void doSendMsg(MsgVO msg) {
        ElsMsgConfigItem item = msg.getElsMsgConfigItem();
        ElsSubAccountDTO account = msg.getReceiveAccount();
        MessageInvokeAccountService thirdAccountService = SpringContextUtils.getBean(MessageInvokeAccountService.class);
        List<ThirdAccountDTO> list = thirdAccountService.getThirdAccount(account.getId(), "wechat_mp");
        if(list.isEmpty()) {
            return;
        }
        // A template message cannot be addressed without a template number, so nothing is sent.
        if(StrUtil.isBlank(item.getTemplateNumber())) {
            return;
        }
        String urlString = WECHAT_MP_SEND_MSG_URL + "?access_token=" + ThirdTokenUtil.getWechatMpToken();

        JSONObject body = new JSONObject();
        body.put("template_id", item.getTemplateNumber());
        // Same separator rule as the enterprise sender, written inline, and StrUtil.contains
        // accepts a null link. Example: /po/view?x=1 with id=7 becomes /po/view?x=1&id=7 before
        // encoding.
        body.put("url", getUrl(item.getLinkUrl() + (StrUtil.contains(item.getLinkUrl(), '?') ? "&" : "?") + msg.getUrlParam()));
        if(StrUtil.isNotBlank(item.getMsgContent()) && msg.getParams() != null) {
            JSONObject object = SysUtil.objectToJSON(msg.getParams());
            String msgContent = TemplateParseUtil.getTemplateText("", item.getMsgContent(), object);
            // The rendered template text must itself be JSON because it is parsed into the data
            // object; text that is not valid JSON throws here.
            body.put("data", JSONObject.parse(msgContent));
        }
        
        // Each post carries exactly one recipient, because touser is overwritten for every
        // binding.
        for (ThirdAccountDTO thirdAccount :  list) {
            body.put("touser", thirdAccount.getThirdUserUuid());
            System.out.println(body.toString());
            String result = HttpUtil.post(urlString, body.toString());
            System.out.println(result);
        }
    }

    private String getUrl(String urlParam) {
        // The whole route is encoded and passed as routeUri under service.address plus the
        // wechat_mp render path.
        String routeUri =  URLUtil.encodeAll(urlParam);
        Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
        StringBuilder url = new StringBuilder(config.get("service.address"));
        url.append(WECHAT_MP_OAUTH2_URL).append("?routeUri=" + routeUri);
        System.out.println(url.toString());
        return  url.toString();
    }
    
    public static void main(String[] args) {
        String token = "https://api.weixin.qq.com/cgi-bin/message/template/send?access_token=ACCESS_TOKEN_PLACEHOLDER";
        String body = "{\r\n" + 
                "           \"touser\":\"OPENID_PLACEHOLDER\",\r\n" + 
                "           \"template_id\":\"TEMPLATE_ID_PLACEHOLDER\",\r\n" + 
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
