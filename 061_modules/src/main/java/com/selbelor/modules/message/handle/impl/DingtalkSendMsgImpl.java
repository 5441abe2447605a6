/*
 * Sends a DingTalk work notification, as an action card, to every DingTalk user bound to the
 * receiving sub-account. It loads the receiver's bound "dingtalk" third-party accounts and fetches
 * one access token. It uses that token to turn each union id into a DingTalk user id, then to post
 * the card. The card's link goes through the third-party login render path, with the real target
 * passed as an encoded routeUri. Any exception is logged and swallowed, so callers never see a
 * failure.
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

public class DingtalkSendMsgImpl extends AbstractSendMsgImpl {

    private static final Logger log = LoggerFactory.getLogger(DingtalkSendMsgImpl.class);

    private static final String DING_TALK_SEND_MSG_URL = "https://oapi.dingtalk.com/topapi/message/corpconversation/asyncsend_v2";

    private static final String DING_TALK_OAUTH2_URL = "/els/account/thirdLogin/render/dingtalk_account";

    @Override
    public void doSendMsg(MsgVO msgVO) {
        log.info("enter into DingtalkSendMsgImpl.doSendMsg");
        try {
            ElsMsgConfigItem elsMsgConfigItem = msgVO.getElsMsgConfigItem();
            ElsSubAccountDTO receiveAccount = msgVO.getReceiveAccount();
            MessageInvokeAccountService thirdAccountService = SpringContextUtils.getBean(MessageInvokeAccountService.class);
            List<ThirdAccountDTO> thirdAccounts = thirdAccountService.getThirdAccount(receiveAccount.getId(),"dingtalk");
            // A receiver with no bound DingTalk account gets nothing, and only an error is logged.
            if(thirdAccounts.isEmpty()){
                log.error("receive not bind dingtalk_account");
                return;
            }
            // The same token serves every user id lookup below and the final send call.
            String ddToken = ThirdTokenUtil.getDingtalkToken();
            StringBuilder dingtalkAccounts = new StringBuilder();
            for (ThirdAccountDTO thirdAccountDTO : thirdAccounts) {
                String unionId = thirdAccountDTO.getThirdUserUuid();
                String dingtalkAccount = this.getUserIdByUnionId(unionId,ddToken);
                // 钉钉用户id
                if(StrUtil.isNotBlank(dingtalkAccount)){
                    // Commas go only between ids, so "a" then "b" gives "a,b". Blank ids from
                    // failed lookups are skipped. If every lookup fails, userid_list is sent as an
                    // empty string.
                    if(dingtalkAccounts.length() == 0){
                        dingtalkAccounts.append(dingtalkAccount);
                    }else{
                        dingtalkAccounts.append(",").append(dingtalkAccount);
                    }
                }
            }
            log.info("dingtalk_receive:"+dingtalkAccounts);
            //发送钉钉工作通知消息
            String sendMsgUrl = DING_TALK_SEND_MSG_URL + "?access_token=" + ddToken;
            JustAuthConfig config = SpringContextUtils.getBean(JustAuthConfig.class);
            Map<String, String> dingTalkConfig = config.getType();
            // Null when the JustAuth type map has no entry under this key.
            String agentId = dingTalkConfig.get("DINGTALK.agent-id");
            JSONObject msgBody = new JSONObject();
            msgBody.put("agent_id", agentId);
            msgBody.put("userid_list", dingtalkAccounts.toString());
            //发送内容
            JSONObject msg = new JSONObject();
            msg.put("msgtype", "action_card");
            JSONObject action_card = new JSONObject();
            action_card.put("title",elsMsgConfigItem.getMsgTitle());

            // Link, separator and URL param form the route before encoding. For example,
            // "/page?x=1" with param "id=5" becomes "/page?x=1&id=5".
            String url = getUrl(elsMsgConfigItem.getLinkUrl() + this.getConcat(elsMsgConfigItem.getLinkUrl()) + msgVO.getUrlParam());
            action_card.put("single_url", url); //消息点击链接地址
            action_card.put("single_title", "详情");
            String msgContent = elsMsgConfigItem.getMsgContent();
            // Markdown is added only for non-blank content. Template placeholders are filled only
            // when params exist, after the params are converted to JSON.
            if(StrUtil.isNotBlank(msgContent)){
                if(msgVO.getParams() != null){
                    JSONObject object = SysUtil.objectToJSON(msgVO.getParams());
                    msgContent = TemplateParseUtil.getTemplateText("", msgContent,object);
                }
                action_card.put("markdown",msgContent);
            }
            msg.put("action_card",action_card);
            msgBody.put("msg", msg);
            log.info("send_dingtalk_msgBody:"+msgBody.toString());
            // The response is only logged. Its content is never checked, so a rejected send looks
            // the same as a successful one to the caller.
            String result = HttpUtil.post(sendMsgUrl, msgBody.toString());
            log.info("sendMsg_dingtalk_result:"+result);
        } catch (Exception e) {
            log.error("DingtalkSendMsgImpl.doSendMsg failed:", e);
        }
    }

    /**
     * Gives "&" when the URL already has a query string, otherwise "?", so the appended param
     * always starts a valid query part.
     */
    private String getConcat(String url){
        if(StrUtil.isBlank(url)){
            return "?";
        }
        return url.indexOf("?") > -1 ? "&" : "?";
    }

    /**
     * The whole route is encoded, so its own "?" and "&" stay inside the single routeUri value.
     * The result is service.address, then the render path, then "?routeUri=" and the encoded
     * route.
     */
    private String getUrl(String urlParam){
        String routeUri = URLUtil.encodeAll(urlParam);
        StaticConfig staticConfig = SpringContextUtils.getBean(StaticConfig.class);
        Map<String, String> config = staticConfig.getConfig();
        StringBuilder url = new StringBuilder(config.get("service.address"));
        url.append(DING_TALK_OAUTH2_URL).append("?routeUri="+routeUri);
        return url.toString();
    }

    /**
     * Sends the union id in a JSON body built by hand and reads "userid" from the "result" object.
     * It returns null when the response has no "result" key, which makes the caller skip that
     * account.
     */
    private String getUserIdByUnionId(String unionId,String ddToken){
        String result = HttpUtil.post("https://oapi.dingtalk.com/topapi/user/getbyunionid?access_token="+ddToken, "{\"unionid\":\""+unionId+"\"}");
        JSONObject resultObj = JSONObject.parseObject(result);
        if(resultObj.containsKey("result")){
            JSONObject obj = resultObj.getJSONObject("result");
            return obj.getString("userid");
        }
        return null;
    }

}
