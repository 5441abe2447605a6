package com.selbelor.modules.im.core.server.handler;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson2.JSON;
import com.selbelor.modules.im.core.constant.TioConfigConstant;
import com.selbelor.modules.im.core.message.BusinessHelper;
import com.selbelor.modules.im.core.packets.ImPackets;
import com.selbelor.modules.im.core.packets.ImUserPackets;
import com.selbelor.modules.im.core.packets.MessagePackets;
import com.selbelor.modules.im.core.packets.WsMessageDataPackets;
import com.selbelor.modules.im.core.packets.WsMessagePackets;
import com.selbelor.modules.im.core.packets.WsMsgTypePackets;
import com.selbelor.modules.im.core.packets.WsResultPackets;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.InitializingBean;
import org.tio.core.ChannelContext;
import org.tio.core.Tio;
import org.tio.websocket.common.WsRequest;

/**
 * 消息处理器基类：登记到 {@link HandlerManager}，收到消息时刷新在线状态再交给 doHandler；
 * 提供消息保存、推送包构建和离线消息推送
 */
@Slf4j
public abstract class AbstractConnHandler implements OptHandler, InitializingBean {

    @Resource(name = "srmBusinessHelper")
    protected BusinessHelper businessHelper;

    @Override
    public void afterPropertiesSet() {
        // Runs once Spring has injected the bean. A second bean with the same opt() code replaces
        // this one in HandlerManager.
        HandlerManager.register(this);
    }

    @Override
    public Object handler(WsRequest wsRequest, WsMessagePackets wsMessage, ChannelContext channelContext) {
        // Connections without a user ID skip the online refresh but are still handled.
        if (CharSequenceUtil.isNotEmpty(channelContext.userid)) {
            // 有消息往来的连接保持在线
            businessHelper.setOnLine(channelContext.userid, null);
        }
        // A new result for every message, so handlers never share or see an earlier result.
        WsResultPackets wsResult = new WsResultPackets();
        return doHandler(wsResult, wsRequest, wsMessage, channelContext);
    }

    /**
     * 处理消息
     *
     * @param wsResult       推送给客户端的结果（空的，由处理器填写）
     * @param wsRequest      websocket 请求
     * @param wsMessage      消息
     * @param channelContext 连接
     * @return 回给连接的内容，可为空
     */
    protected abstract Object doHandler(WsResultPackets wsResult, WsRequest wsRequest,
                                        WsMessagePackets wsMessage, ChannelContext channelContext);

    /**
     * 把一段消息文本当作连接收到的消息重新处理（例如机器人回复）
     *
     * @param wsRequest      websocket 请求
     * @param text           {@link WsMessagePackets} 的 JSON 文本
     * @param channelContext 连接
     * @return 处理结果
     */
    public Object reCallOnText(WsRequest wsRequest, String text, ChannelContext channelContext) {
        // Any failure, including text that does not parse, is logged and gives a null result.
        try {
            WsMessagePackets wsMessage = JSON.parseObject(text, WsMessagePackets.class);
            // The handler is looked up again, so the connCode inside the text decides who
            // processes it, not this handler.
            OptHandler optHandler = HandlerManager.execHandler(wsMessage.getConnCode());
            if (null == optHandler) {
                log.warn("AbstractConnHandler::不支持的连接状态码:{}", wsMessage.getConnCode());
                return null;
            }
            return optHandler.handler(wsRequest, wsMessage, channelContext);
        } catch (Exception e) {
            log.error("AbstractConnHandler::处理消息异常:{}", e.getMessage());
        }
        return null;
    }

    /**
     * 保存消息，并把保存后的ID、发送时间、状态写回消息
     *
     * @param message    消息
     * @param readStatus 读取状态：1 对方在线，0 离线
     * @param type       聊天类型
     * @return 写回后的消息
     */
    protected WsMessageDataPackets storeMessage(WsMessageDataPackets message, String readStatus, String type) {
        MessagePackets imMessage = new MessagePackets();
        imMessage.setMessageToId(message.getMessageToId());
        imMessage.setId(message.getId());
        imMessage.setMessageFromId(message.getMessageFromId());
        // The server's current time in milliseconds replaces any send time the client gave.
        imMessage.setMessageSendTime(DateUtil.date().getTime());
        imMessage.setMessageContent(message.getMessageContent());
        imMessage.setMessageStatus(readStatus);
        imMessage.setMessageChatType(type);
        imMessage.setMessageType(message.getMessageType());
        imMessage.setMessageReplyByRobot(message.getMessageReplyByRobot());
        // New messages always start as not withdrawn.
        imMessage.setMessageUndoStatus(0);
        // The stored copy replaces the local one, so the caller gets back the ID, time and status
        // set by the store.
        imMessage = businessHelper.storeMessage(imMessage);
        message.setId(imMessage.getId());
        message.setMessageSendTime(imMessage.getMessageSendTime());
        message.setMessageUndoStatus(imMessage.getMessageUndoStatus());
        message.setMessageStatus(imMessage.getMessageStatus());
        return message;
    }

    /**
     * 构建推送包：消息ID用于去重，标记本节点
     */
    protected ImPackets buildImPacket(WsResultPackets wsResult, WsMessageDataPackets message) {
        ImPackets imPacket = ImPackets.fromText(wsResult);
        // The message ID lets receivers drop a packet that arrives twice.
        imPacket.setMessageId(message.getId());
        imPacket.setServerId(TioConfigConstant.SERVER_ID);
        return imPacket;
    }

    /**
     * 把连接用户某类未读消息推送给该连接
     *
     * @param channelContext 连接
     * @param type           聊天类型，如 friend
     */
    protected void sendOffLineMessage(ChannelContext channelContext, String type) {
        // The type picks which unread messages are loaded, but the packet below is always sent as
        // a friend unread message.
        List<MessagePackets> messages = businessHelper.getUnReadMessage(channelContext.userid, type);
        if (CollUtil.isEmpty(messages)) {
            return;
        }
        // distinct keeps the user lookup to one entry per sender, e.g. 5 messages from 2 senders
        // look up 2 users.
        List<String> fromIds = messages.stream().map(MessagePackets::getMessageFromId).distinct().collect(Collectors.toList());
        Map<String, ImUserPackets> userMap = businessHelper.getUsersByUserIdList(fromIds).stream()
                .collect(Collectors.toMap(ImUserPackets::getId, Function.identity(), (x1, x2) -> x2));
        List<WsMessageDataPackets> messageList = new ArrayList<>();
        for (MessagePackets imMessage : messages) {
            WsMessageDataPackets message = new WsMessageDataPackets();
            message.setId(imMessage.getId());
            // Unread messages come from other users, so they are never marked as the reader's own.
            message.setMine(false);
            message.setMessageChatType(imMessage.getMessageChatType());
            message.setMessageToId(imMessage.getMessageToId());
            message.setMessageFromId(imMessage.getMessageFromId());
            message.setMessageContent(imMessage.getMessageContent());
            message.setMessageSendTime(imMessage.getMessageSendTime());
            message.setMessageType(imMessage.getMessageType());
            message.setMessageStatus(imMessage.getMessageStatus());
            message.setMessageReplyByRobot(imMessage.getMessageReplyByRobot());
            ImUserPackets fromUser = userMap.get(imMessage.getMessageFromId());
            // A sender that is not found is still sent, just without name, account, company and
            // avatar.
            if (fromUser != null) {
                message.setRealname(fromUser.getRealname());
                message.setElsAccount(fromUser.getElsAccount());
                message.setSubAccount(fromUser.getSubAccount());
                message.setCompanyName(fromUser.getCompanyName());
                message.setHeadPortrait(fromUser.getHeadPortrait());
            }
            messageList.add(message);
        }
        WsResultPackets wsResult = new WsResultPackets();
        wsResult.setMsgType(WsMsgTypePackets.FRIEND_UNREAD_MESSAGE.getMsgType());
        wsResult.setData(messageList);
        ImPackets imPacket = ImPackets.fromText(wsResult);
        // No message ID is set, because one packet carries many messages.
        imPacket.setServerId(TioConfigConstant.SERVER_ID);
        // All unread messages go out in one packet. Nothing in this method marks them read.
        Tio.send(channelContext, imPacket);
    }
}
