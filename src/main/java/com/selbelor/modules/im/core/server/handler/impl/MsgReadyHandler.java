package com.selbelor.modules.im.core.server.handler.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.modules.im.core.constant.TioConfigConstant;
import com.selbelor.modules.im.core.message.BusinessHelper;
import com.selbelor.modules.im.core.packets.GroupChatPackets;
import com.selbelor.modules.im.core.packets.ImPackets;
import com.selbelor.modules.im.core.packets.ImUserPackets;
import com.selbelor.modules.im.core.packets.MessagePackets;
import com.selbelor.modules.im.core.packets.WsMessageDataPackets;
import com.selbelor.modules.im.core.packets.WsMessagePackets;
import com.selbelor.modules.im.core.packets.WsMsgTypePackets;
import com.selbelor.modules.im.core.packets.WsResultPackets;
import com.selbelor.modules.im.core.server.handler.AbstractConnHandler;
import com.selbelor.modules.im.core.server.handler.Opt;
import com.selbelor.modules.im.entity.ImGroupChatConfig;
import com.selbelor.modules.im.utils.ImUtils;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.tio.core.ChannelContext;
import org.tio.core.Tio;
import org.tio.websocket.common.WsRequest;

@Service
public class MsgReadyHandler extends AbstractConnHandler {

    @Resource(name = "srmBusinessHelper")
    private BusinessHelper srmBusinessHelper;

    @Override
    protected Object doHandler(WsResultPackets wsResult, WsRequest wsRequest,
                               WsMessagePackets wsMessage, ChannelContext channelContext) {

        //检测好友发出的通知
        sendOffLineMessage(channelContext, "friend");

        //检测群聊发出的通知
        sendGroupMessageReminders(channelContext);

        return null;
    }

    private void sendGroupMessageReminders(ChannelContext channelContext) {
        //1. 获取未读群聊消息
        List<MessagePackets> imMessageList = srmBusinessHelper.getUnReadGroupMessage(channelContext.userid);

        if (CollectionUtil.isEmpty(imMessageList)) {
            return;
        }

        WsResultPackets wsResult = new WsResultPackets();

        Map<String, MessagePackets> latestMsgByFromId = imMessageList.stream()
                .collect(Collectors.groupingBy(MessagePackets::getMessageToId, Collectors.collectingAndThen(Collectors.toList(), list -> list.stream().max(Comparator.comparingLong(MessagePackets::getMessageSendTime)).orElse(null))));

        //2. 获取群聊唯一id
        List<String> groupIds = imMessageList.stream().map(MessagePackets::getMessageToId).distinct().collect(Collectors.toList());

        List<GroupChatPackets> groupLists = srmBusinessHelper.getAllGroupByGroupIds(groupIds, false);

        Map<String, GroupChatPackets> groupMap = groupLists.stream().collect(Collectors.toMap(GroupChatPackets::getId, Function.identity(), (x1, x2) -> x2));

        //3. 获取所有用户名字
        List<String> imUserId = imMessageList.stream().map(MessagePackets::getMessageFromId).distinct().collect(Collectors.toList());
        List<ImUserPackets> usersByUserIdList = srmBusinessHelper.getUsersByUserIdList(imUserId);
        Map<String, ImUserPackets> userDTOMap = usersByUserIdList.stream().collect(Collectors.toMap(ImUserPackets::getId, Function.identity(), (x1, x2) -> x2));

        //3. 获取群聊中文名称
        List<ImGroupChatConfig> configLink = srmBusinessHelper.loadConfig();
        //4. 构建返回对象
        //返回内容包括：群聊名称，群聊消息的省略，最近通讯时间，群聊消息的类型
        List<WsMessageDataPackets> messageList = new ArrayList<>();
        for (MessagePackets imMessage : latestMsgByFromId.values()) {
            WsMessageDataPackets message = new WsMessageDataPackets();
            message.setId(imMessage.getMessageToId());
            message.setMine(false);
            message.setMessageChatType(imMessage.getMessageChatType());
            //获取发送消息的用户名字
            ImUserPackets fromUser = userDTOMap.get(imMessage.getMessageFromId());
            message.setRealname(fromUser.getRealname());
            message.setElsAccount(fromUser.getElsAccount());
            message.setSubAccount(fromUser.getSubAccount());
            message.setCompanyName(fromUser.getCompanyName());
            message.setMessageToId(imMessage.getMessageToId());
            message.setMessageContent(imMessage.getMessageContent());
            message.setMessageSendTime(imMessage.getMessageSendTime());
            message.setMessageFromId(imMessage.getMessageFromId());
            message.setMessageType(imMessage.getMessageType());
            message.setHeadPortrait(fromUser.getHeadPortrait());
            GroupChatPackets groupChatPackets = groupMap.get(imMessage.getMessageToId());
            String recordI18Value = ImUtils.getRecordI18Value(groupChatPackets.getBusinessType(), configLink);
            if (CharSequenceUtil.isNotEmpty(recordI18Value)) {
                String groupName = groupChatPackets.getGroupChatName().replace(groupChatPackets.getBusinessType(), recordI18Value);
                message.setGroupChatName(groupName);
            }
            messageList.add(message);
        }
        wsResult.setMsgType(WsMsgTypePackets.GROUP_UNREAD_MESSAGE.getMsgType());
        wsResult.setData(messageList);
        ImPackets imPacket = ImPackets.fromText(wsResult);
        //  当前进程id
        imPacket.setServerId(TioConfigConstant.SERVER_ID);
        Tio.send(channelContext, imPacket);
    }

    @Override
    public Opt opt() {
        return Opt.MSG_READY;
    }
}
