package com.selbelor.modules.im.core.server.handler.third;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.thread.ThreadUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.ExternalUtil;
import com.selbelor.common.util.IPaasUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.im.core.ImSender;
import com.selbelor.modules.im.core.constant.TioConfigConstant;
import com.selbelor.modules.im.core.packets.WsMessageDataPackets;
import com.selbelor.modules.im.core.packets.WsMessagePackets;
import com.selbelor.modules.im.core.server.handler.Opt;
import com.selbelor.modules.im.utils.TuLingRobotUtil;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.selbelor.modules.system.service.ElsIpaasConfigService;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.Consumer;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.tuple.Triple;
import org.tio.core.ChannelContext;
import org.tio.websocket.common.WsRequest;

/**
 * 把客服会话中用户的消息交给第三方服务（经 iPaaS）自动回复：
 * 回复作为客服发出的消息（机器人回复），通过回调重新进入消息处理
 */
@Slf4j
public class ImToThirdServiceHandler {

    /**
     * chat-gpt 服务
     */
    public static final String CHAT_GPT = "chat-gpt";

    /**
     * The model name is put into every chat-gpt request.
     */
    private static final String CHAT_GPT_MODEL = "gpt-3.5-turbo";

    /**
     * 不交给第三方服务的消息类型
     */
    private static final List<String> IGNORE = Lists.newArrayList("file");

    private ImToThirdServiceHandler() {
    }

    /**
     * 异步调用第三方服务，每条回复组成一条客服消息交给回调
     *
     * @param service   第三方服务，如 chat-gpt
     * @param message   用户发给客服的消息
     * @param wsRequest websocket 请求
     * @param userId    提问用户ID，回复在其连接上处理
     * @param callback  回调：请求、消息文本（{@link WsMessagePackets} 的 JSON）、连接
     */
    public static void sendMessageToThirdService(String service, WsMessageDataPackets message, WsRequest wsRequest,
                                                 String userId, Consumer<Triple<WsRequest, String, ChannelContext>> callback) {
        // File messages are dropped before any thread starts. A null type is not in IGNORE, so it
        // is passed on.
        if (message == null || IGNORE.contains(message.getMessageType())) {
            return;
        }
        // The caller returns at once. The remote call and every callback run on a hutool pool
        // thread.
        ThreadUtil.execAsync(() -> {
            try {
                List<String> answers = ask(service, message);
                // The connection is looked up only after the answers arrive, because the user may
                // have left in the meantime.
                ChannelContext channelContext = getChannelContext(userId);
                if (channelContext == null || channelContext.isClosed) {
                    log.warn("ImToThirdServiceHandler::用户:{} 已离线，回复不再推送", userId);
                    return;
                }
                // There is one callback per answer, in the order the service returned them. No
                // answers means no callback.
                for (String answer : answers) {
                    callback.accept(Triple.of(wsRequest, buildReply(message, answer), channelContext));
                }
            } catch (Exception e) {
                // Failures are only logged, and the user gets no reply.
                log.error("ImToThirdServiceHandler::调用第三方服务:{} 失败:{}", service, e.getMessage(), e);
            }
        });
    }

    /**
     * 调用第三方服务，返回回复内容
     */
    private static List<String> ask(String service, WsMessageDataPackets message) {
        List<String> answers = Lists.newArrayList();
        // Only chat-gpt is supported. Any other service gives an empty list.
        if (!CHAT_GPT.equals(service)) {
            log.warn("ImToThirdServiceHandler::不支持的第三方服务:{}", service);
            return answers;
        }
        String purchaseAccount = ConfigUtil.getPurchaseAccount();
        // Without an iPaaS voucher for the purchase account, no remote call is made.
        ExternalVoucherDto voucher = ExternalUtil.getVoucher(purchaseAccount, "ipaas");
        if (voucher == null) {
            log.warn("ImToThirdServiceHandler::未进行iPaaS配置，不调用:{}", service);
            return answers;
        }
        String interfaceCode = SpringContextUtils.getBean(ElsIpaasConfigService.class).getIpaasInterfaceCode(service);
        JSONObject request = TuLingRobotUtil.buildChatGptJSONObject(message, purchaseAccount, CHAT_GPT_MODEL);
        JSONObject result = IPaasUtil.callIPaasInterface(request, "valueAddedApplication", interfaceCode, voucher);
        // Boolean.TRUE.equals treats a missing or null success flag as a failure.
        if (!Boolean.TRUE.equals(result.getBoolean("success"))) {
            log.warn("ImToThirdServiceHandler::{} 调用失败:{}", service, result.getString("message"));
            return answers;
        }
        JSONObject data = result.getJSONObject("data");
        // Missing data or choices gives an empty list rather than an error.
        JSONArray choices = data == null ? null : data.getJSONArray("choices");
        if (CollUtil.isEmpty(choices)) {
            return answers;
        }
        for (int i = 0; i < choices.size(); i++) {
            JSONObject choice = choices.getJSONObject(i);
            JSONObject messageObj = choice == null ? null : choice.getJSONObject("message");
            // Choices without message content are skipped, so there can be fewer answers than
            // choices.
            if (messageObj != null && messageObj.getString("content") != null) {
                answers.add(messageObj.getString("content"));
            }
        }
        return answers;
    }

    /**
     * 回复消息：由客服发给提问用户，标记为机器人回复
     */
    private static String buildReply(WsMessageDataPackets message, String answer) {
        WsMessageDataPackets reply = new WsMessageDataPackets();
        // Sender and receiver are swapped: the reply comes from the side that was asked and goes
        // back to the asker.
        reply.setMessageFromId(message.getMessageToId());
        reply.setMessageToId(message.getMessageFromId());
        reply.setMessageContent(answer);
        reply.setMessageType(TuLingRobotUtil.ResultType.TEXT.getType());
        reply.setMessageChatType("kefu");
        // "1" marks a robot reply, the same flag stored in ImMessage.messageReplyByRobot.
        reply.setMessageReplyByRobot("1");
        reply.setMessageSendTime(DateUtil.date().getTime());
        reply.setMine(false);
        WsMessagePackets wsMessage = new WsMessagePackets();
        // When the callback feeds this text back in, it is routed to the KEFU_MSG_MESSAGE handler.
        wsMessage.setConnCode(Opt.KEFU_MSG_MESSAGE.getCode());
        wsMessage.setConnOpt("chat");
        wsMessage.setMessage(reply);
        return JSON.toJSONString(wsMessage);
    }

    /**
     * 用户在本节点的连接
     */
    private static ChannelContext getChannelContext(String userId) {
        // Without a server config there are no connections to look up.
        if (TioConfigConstant.tioServerConfig == null) {
            return null;
        }
        List<ChannelContext> channels = ImSender.getByUserId(userId, TioConfigConstant.tioServerConfig);
        // If the user has several connections, only the first is used. An empty list means the
        // user is not on this node.
        return channels.isEmpty() ? null : channels.get(0);
    }
}
