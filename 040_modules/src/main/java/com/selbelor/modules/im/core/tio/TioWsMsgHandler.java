/*
 * Handles the WebSocket side of the chat server. A connection is admitted only after its token is
 * checked and the account is mapped to a chat user id. That id is then bound to the channel in Tio
 * and in WsOnlineContext, and the channel joins every chat group of the user. Incoming text frames
 * are parsed and handed to the handler chosen by the frame's code. messageCallback pushes a reply
 * to an online user and stores it as a message, with a read status that depends on whether the
 * push happened.
 */
package com.selbelor.modules.im.core.tio;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.im.core.ImMessageInfo;
import com.selbelor.modules.im.core.SendInfo;
import com.selbelor.modules.im.core.common.utils.ChatUtils;
import com.selbelor.modules.im.core.tio.handler.HandlerManager;
import com.selbelor.modules.im.core.tio.handler.OptHandler;
import com.selbelor.modules.im.dto.ImMessageCallbackDto;
import com.selbelor.modules.im.entity.ImChatGroup;
import com.selbelor.modules.im.entity.ImMessage;
import com.selbelor.modules.im.rpc.service.InvokeImAccountRpcService;
import com.selbelor.modules.im.service.IImChatGroupService;
import com.selbelor.modules.im.service.IImMessageService;
import com.selbelor.modules.im.utils.TuLingRobotUtil;
import com.selbelor.shiro.authc.ShiroRealm;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.tio.core.ChannelContext;
import org.tio.core.Tio;
import org.tio.http.common.HttpRequest;
import org.tio.http.common.HttpResponse;
import org.tio.utils.lock.SetWithLock;
import org.tio.websocket.common.WsRequest;
import org.tio.websocket.common.WsResponse;
import org.tio.websocket.server.handler.IWsMsgHandler;

@Component
public class TioWsMsgHandler implements IWsMsgHandler {
    private final static Logger log = LoggerFactory.getLogger(TioWsMsgHandler.class);

    /**
     * Stores the messages built by saveMessage.
     */
    @Resource(name = "imMessageServiceImpl")
    private IImMessageService iImMessageService;
    /**
     * Checks the handshake token and returns the logged-in account.
     */
    @Autowired
    private ShiroRealm shiroRealm;
    @Resource(name = "imChatGroupServiceImpl")
    private IImChatGroupService imChatGroupServiceImpl;
    /**
     * Looks up chat users and pending friend requests by id or login name.
     */
    @Resource
    private InvokeImAccountRpcService imAccountRpcService;

    public TioWsMsgHandler() {
    }

    /**
     * 握手时走这个方法，业务可以在这里获取cookie，request参数等
     */
    public HttpResponse handshake(HttpRequest request, HttpResponse httpResponse, ChannelContext channelContext) {
        // The client passes its token as the token query parameter of the upgrade request.
        String token = request.getParam("token");
        log.info("handshake start");
        LoginUserDTO sysUser = shiroRealm.checkUserTokenIsEffect(token);
        // The chat user id is found from the account and sub-account of the token's user, and it
        // is the id that every later lookup uses.
        String userId = imAccountRpcService.getImUserByLoginName(sysUser.getElsAccount(), sysUser.getSubAccount()).getId();
        // The user is bound in both registries: Tio.sendToUser relies on Tio's binding, and
        // WsOnlineContext.getChannelContextByUser relies on its own.
        Tio.bindUser(channelContext, userId);
        WsOnlineContext.bindUser(userId, channelContext);
        List<ImChatGroup> groups = imChatGroupServiceImpl.getChatGroups(userId);
        for (ImChatGroup group : groups) {
            // Each group id becomes a Tio group on this channel, so group sends reach it.
            Tio.bindGroup(channelContext, group.getId());
        }
        log.info("handshake success userId:" + userId);
        // The response is returned unchanged, which lets the handshake go ahead.
        return httpResponse;
    }

    @Override
    public void onAfterHandshaked(HttpRequest httpRequest, HttpResponse httpResponse, ChannelContext channelContext) throws Exception {
        List<ImUserDTO> friendsRequest = imAccountRpcService.getUserFriendsRequest(channelContext.userid);
        // Nothing is sent when the user has no pending requests; otherwise a single frame with
        // msg_type addUser carries all of them.
        if (CollectionUtils.isNotEmpty(friendsRequest)) {
            JSONObject jo = new JSONObject();
            jo.put("msg_type", "addUser");
            jo.put("data", friendsRequest);
            WsResponse toWsResponse = WsResponse.fromText(jo.toString(), TioServerConfig.CHARSET);
            Tio.send(channelContext, toWsResponse);
        }

    }

    /**
     * 字节消息（binaryType = arraybuffer）过来后会走这个方法
     */
    public Object onBytes(WsRequest wsRequest, byte[] bytes, ChannelContext channelContext) throws Exception {
        // Binary frames are not processed, and the method returns null for every input.
        return null;
    }

    /**
     * 当客户端发close flag时，会走这个方法
     */
    @Override
    public Object onClose(WsRequest wsRequest, byte[] bytes, ChannelContext channelContext) throws Exception {
        // Both bindings made in handshake are released here, keyed by channelContext.userid.
        Tio.remove(channelContext, "receive close flag");
        Map<String, Object> resultMap = new HashMap<>();
        ImUserDTO user = imAccountRpcService.getImUserById(channelContext.userid);
        resultMap.put("msg_type", "close");
        resultMap.put("data", user);
        Tio.unbindUser(channelContext);
        WsOnlineContext.unbindUser(channelContext.userid);
        return null;
    }

    /**
     * 字符消息（binaryType = blob）过来后会走这个方法
     */
    @Override
    public Object onText(WsRequest wsRequest, String text, ChannelContext channelContext) {
        try {
            // Text is read as JSON into SendInfo; malformed JSON reaches the IOException branch,
            // which logs and returns null.
            ObjectMapper objectMapper = new ObjectMapper();
            SendInfo sendInfo = objectMapper.readValue(text, SendInfo.class);
            ImMessageInfo temMsg = sendInfo.getMessage();
            //设置消息类型 img file danmu bubble img_text video more_img_text news
            if (null != temMsg) {
                // The message type is worked out from the content, overriding any type the client
                // sent, before any handler sees the message.
                sendInfo.getMessage().setMessageType(ChatUtils.MessageType.type(temMsg.getContent()));
            }
            // The frame's code selects the handler, and a code with no registered handler is
            // dropped with a null result.
            OptHandler optHandler = HandlerManager.execHandler(sendInfo.getCode());
            if (null == optHandler) {
                return null;
            }
            return optHandler.handler(wsRequest, sendInfo, channelContext);
        } catch (IOException e) {
            log.error(e.getMessage());
            return null;
        }
    }

    /**
     * Sends a message from imMessage's recipient back to its sender. For a record with fromId A
     * and toId B, the new message has id A, fromid B, and the name and avatar of B.
     */
    public void messageCallback(ImMessage imMessage, ImMessageCallbackDto dto) {
        String fromId = imMessage.getFromId();
        String toId = imMessage.getToId();
        ImUserDTO user = imAccountRpcService.getImUserById(toId);
        ImMessageInfo messageInfo = new ImMessageInfo();
        messageInfo.setId(fromId);
        messageInfo.setFromid(toId);
        // The cid kefu makes saveMessage store this message with type customer.
        messageInfo.setCid("kefu");
        messageInfo.setUsername(user.getUsername());
        messageInfo.setAvatar(user.getAvatar());
        String type = TuLingRobotUtil.ResultType.TEXT.getType();
        // Any value other than "0" or "1", including null, keeps the text type; null is mapped
        // to an empty string before the switch.
        switch (dto.getSendNewsType() == null ? "" : dto.getSendNewsType()) {
            case "0":
                type = TuLingRobotUtil.ResultType.TEXT.getType();
                break;
            case "1":
                type = TuLingRobotUtil.ResultType.IMAGE.getType();
                break;
        }
        // The content is built from sendNews in the chosen form, for example an image when
        // sendNewsType is 1.
        messageInfo.setContent(TuLingRobotUtil.ResultType.buildText(type, dto.getSendNews()));
        messageInfo.setMine(false);
        messageInfo.setMessageType(TuLingRobotUtil.ResultType.buildType(type));
        messageInfo.setTimestamp(System.currentTimeMillis());
        messageInfo.setType("friend");
        messageInfo.setIfTranslate("0");
        messageInfo.setMine(false);
        JSONObject resultMap = new JSONObject();
        resultMap.put("msg_type", "msg_customer");
        resultMap.put("data", messageInfo);
        // The push happens only if A has a channel in WsOnlineContext and Tio also lists at least
        // one channel for user id A in that channel's group context.
        ChannelContext cc = WsOnlineContext.getChannelContextByUser(fromId);
        if (null != cc) {
            WsResponse wsResponse = WsResponse.fromText(resultMap.toString(), TioServerConfig.CHARSET);
            SetWithLock<ChannelContext> channelContextSetWithLock = Tio.getChannelContextsByUserid(cc.groupContext, messageInfo.getId());
            if (channelContextSetWithLock != null && channelContextSetWithLock.size() > 0) {
                Tio.sendToUser(cc.groupContext, messageInfo.getId(), wsResponse);
                // Read status 0 is stored when the frame was sent, and status 1 when A was offline
                // or not bound in Tio.
                saveMessage(messageInfo, "0");
                return;
            }
        }
        saveMessage(messageInfo, "1");
    }

    /**
     * Turns the pushed info back into a stored record, so id becomes toId and fromid becomes
     * fromId, which restores the direction of the reply.
     */
    protected ImMessage saveMessage(ImMessageInfo message, String readStatus) {
        ImMessage imMessage = new ImMessage();
        imMessage.setToId(message.getId());
        imMessage.setFromId(message.getFromid());
        imMessage.setSendTime(System.currentTimeMillis());
        imMessage.setContent(message.getContent());
        imMessage.setReadStatus(readStatus);
        imMessage.setIfTranslate("0");
        imMessage.setAudioText(null);
        // Any other cid keeps the info's own type.
        imMessage.setType("kefu".equals(message.getCid()) ? "customer" : message.getType());
        imMessage.setMessageType(message.getMessageType());
        iImMessageService.saveMessage(imMessage);
        return imMessage;
    }
}
