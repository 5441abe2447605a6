/*
 * Sends one DingTalk action-card work notice for each third-party binding of the receiving
 * account. doSendMsg collects the bindings for the caller's account, the receiver's account and
 * "100000". For each binding it picks a message template from msg's config map, falling back to
 * the "100000" entry. It then gets a token for that account's DingTalk app config, resolves the
 * DingTalk user id from the bound union id through getUserIdByUnionId, and posts the rendered
 * card. Bindings are handled independently, so a failure only skips that one.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.util.ThirdTokenUtil;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.handle.enums.ReceiveTypeEnum;
import com.selbelor.modules.message.rpc.service.MessageInvokeAccountService;
import com.selbelor.modules.message.vo.MsgVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 钉钉消息通知
 *
 */
public class DingtalkSendMsgImpl extends AbstractSendMsgImpl {
    private static final Logger log = LoggerFactory.getLogger(DingtalkSendMsgImpl.class);

    @Override
    public void doSendMsg(MsgVO msg) {
        log.info("DingtalkSendMsgImpl准备执行发送钉钉消息的逻辑.");
        Map<String, List<ElsMsgConfigItem>> elsMsgConfigItem = msg.getElsMsgConfigItem();
        if (CollectionUtil.isEmpty(elsMsgConfigItem)) {
            log.warn("DingtalkSendMsgImpl 缺少钉钉消息配置");
            return;
        }
        ElsSubAccount account = msg.getReceiveAccount();
        MessageInvokeAccountService thirdAccountService = SpringContextUtils.getBean(MessageInvokeAccountService.class);
        // The HashSet removes duplicates, so when the caller is itself "100000" only two accounts
        // are queried; the resulting list order is not fixed.
        List<String> busAccountList = Lists.newArrayList(Sets.newHashSet("100000", msg.getBusAccount(), msg.getReceiveAccount().getElsAccount()));
        // 需要查询调用方的配置
        List<ThirdAccountDTO> list =
                thirdAccountService.getThirdAccount(busAccountList, account.getId(), ReceiveTypeEnum.DINGTALK.getValue());
        if (list.isEmpty()) {
            log.warn("DingtalkSendMsgImpl receive not bind DINGTALK");
            return;
        }
        // Bean properties of the params are copied into a plain map, which is used only to fill
        // placeholders in the link URL.
        Map<String, Object> paramsMap = new HashMap<>();
        BeanUtil.copyProperties(msg.getParams(), paramsMap);
        for (ThirdAccountDTO accountDto : list) {

            List<ElsMsgConfigItem> elsMsgConfigItems = elsMsgConfigItem.get(accountDto.getBusAccount());

            // 当前账号是否 有单据的消息配置
            boolean configFlag = checkIfConfigByCurrentAccount(msg, accountDto.getBusAccount());
            // configAccount decides whose template, token and app config are used; it becomes
            // "100000" when the fallback applies.
            String configAccount = accountDto.getBusAccount();
            // 当前账号有配置，但是没有配置消息发送的类型
            if (CollectionUtil.isEmpty(elsMsgConfigItems) && configFlag) {
                log.warn("当前账号:{}没有配置{}的消息发送类型配置", accountDto.getBusAccount(), ReceiveTypeEnum.DINGTALK.getValue());
                continue;
            }

            //  当前账号没有配置，使用平台账号的配置
            if (CollectionUtil.isEmpty(elsMsgConfigItems) && !configFlag) {
                elsMsgConfigItems = elsMsgConfigItem.get("100000");
                configAccount = "100000";
                if (CollectionUtil.isEmpty(elsMsgConfigItems)) {
                    log.warn("当前账号:{}没有配置{}的消息发送类型配置", "100000", ReceiveTypeEnum.DINGTALK.getValue());
                    continue;
                }
            }

            // Everything below sits in a per-binding try, so a failed token fetch, user lookup or
            // post is logged and the loop continues with the next binding.
            try {
                // 获取调用方的钉钉配置信息
                JustAuthConfig config = getJustConfig(configAccount, ReceiveTypeEnum.DINGTALK.getValue());
                if (StrUtil.isEmpty(config.getClientId())) {
                    log.error(":::钉钉第三方配置不存在,elsAccount:{}", configAccount);
                    continue;
                }
                // Only the first configured item is used. msg's content is overwritten on every
                // pass, so after the loop it holds the template of the last item used.
                ElsMsgConfigItem item = elsMsgConfigItems.get(0);
                msg.setMsgContent(item.getMsgContent());
                // 开始发送钉钉消息
                String token = ThirdTokenUtil.getDingtalkToken(configAccount, config);
                StringBuilder users = new StringBuilder();
                String unionId = accountDto.getThirdUserUuid();
                // Returns null when the response has no result object; userid_list is then sent as
                // an empty string.
                String userId = this.getUserIdByUnionId(unionId, token);
                if (StrUtil.isNotBlank(userId)) {
                    if (users.length() == 0)
                        users.append(userId);
                    else
                        users.append(",").append(userId);
                }
                log.info("dingtalk_receive:" + users);
                // The access token travels as a query parameter, and the JSON body carries
                // agent_id, userid_list and an action_card msg.
                String urlString = DING_TALK_SEND_MSG_URL + "?access_token=" + token;
                // 组装参数
                JSONObject body = new JSONObject();
                body.put("agent_id", config.getAgentId());
                body.put("userid_list", users.toString());
                JSONObject msgObj = new JSONObject();
                msgObj.put("msgtype", "action_card");
                JSONObject actionCard = new JSONObject();
                String msgTitle = item.getMsgTitle();
                if (StrUtil.isNotBlank(item.getLinkUrl())) {
                    // A non-blank urlParam is appended as-is after the separator from getConcat,
                    // e.g. "/order" + separator + "id=7". Otherwise placeholders in the link
                    // itself are filled from paramsMap. Either result goes through getUrl with
                    // configAccount.
                    if (StrUtil.isNotBlank(msg.getUrlParam())) {
                        actionCard.put("single_url",
                                this.getUrl(item.getLinkUrl() + this.getConcat(item.getLinkUrl()) + msg.getUrlParam(), configAccount));
                    } else {
                        // 处理掉模版
                        actionCard.put("single_url",
                                this.getUrl(TemplateParseUtil.getTemplateText("", item.getLinkUrl(), paramsMap), configAccount));
                    }

                }
                actionCard.put("single_title", "详情");
                // Markdown is set only for non-blank content, and the title is template-rendered
                // only in this branch, so blank content leaves the raw title template.
                if (StrUtil.isNotBlank(item.getMsgContent())) {
                    String msgContent = item.getMsgContent();
                    if (msg.getParams() != null) {
                        // The params are converted to JSON, which fills placeholders in both the
                        // content and the title.
                        JSONObject object = SysUtil.objectToJSON(msg.getParams());
                        msgContent = TemplateParseUtil.getTemplateText("", msgContent, object);
                        msgTitle = TemplateParseUtil.getTemplateText("", msgTitle, object);
                    }
                    String time = DateUtils.date2Str(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                    // The send time, formatted yyyy-MM-dd HH:mm:ss, is appended inside an HTML
                    // comment marker, so the markdown text differs on every send.
                    msgContent = msgContent + "<!--" + time + "-->";
                    actionCard.put("markdown", msgContent);
                }
                actionCard.put("title", msgTitle);
                msgObj.put("action_card", actionCard);
                body.put("msg", msgObj);
                log.info(":::DingtalkSendMsgImpl msgBody:{}", body.toString());
                // 发送消息
                String result = HttpUtil.post(urlString, body.toString());
                log.info(":::DingtalkSendMsgImpl send message result:{}", result);
            } catch (Exception e) {
                // Only the exception message is logged, without the stack trace.
                log.error("DingtalkSendMsgImpl.doSendMsg 钉钉发送消息异常:{}", e.getMessage());
            }
        }
    }

    /**
     * 钉钉授权跳转地址
     *
     * @return
     */
    @Override
    protected String getOauthUrl() {
        // Overrides the base hook with the DingTalk OAuth2 URL constant.
        return DING_TALK_OAUTH2_URL;
    }


    /**
     * 获得钉钉的userId
     *
     * @param unionId
     * @param token
     * @return
     */
    private String getUserIdByUnionId(String unionId, String token) {
        JSONObject param = new JSONObject();
        param.put("unionid", unionId);
        // Posts {"unionid": ...} to DingTalk's getbyunionid endpoint with the token in the query
        // string.
        String result = HttpUtil.post("https://oapi.dingtalk.com/topapi/user/getbyunionid?access_token=" + token, param.toJSONString());

        JSONObject resultObj = JSONObject.parseObject(result);
        // A response without a result object, such as an error reply, yields null; otherwise
        // result.userid is returned.
        if (resultObj.containsKey("result")) {
            JSONObject obj = resultObj.getJSONObject("result");
            return obj.getString("userid");
        }
        return null;
    }
}
