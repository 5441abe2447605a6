/*
 * Routes one incoming websocket chat message to a friend, a customer-service conversation or a
 * group, stores it, and tells the sender which stored id replaced its temporary one. doHandler
 * fills in a missing message type, wraps the message in a JSON envelope, and checks whether the
 * recipient has a live t-io connection. It then picks one of two paths: push now and save with
 * "0", or save with "1" and send an offline notice through ImMsgSendUtil. In customer-service
 * chats with an agent, the message is also forwarded to Panshi and IPass, and a robot reply may be
 * generated. Robot answers are cached in Redis per recipient and content hash, then fed back
 * through reCallOnText as messages from the recipient to the sender. Group sends store an
 * allow-list and flag in ChatGroupChannelContextHolder before Tio.sendToGroup, and doHandler
 * always clears them afterwards in a finally block.
 */
package com.selbelor.modules.im.core.tio.handler.impl;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.glm.entity.GlmRecord;
import com.selbelor.modules.glm.service.GlmRecordService;
import com.selbelor.modules.im.core.ImMessageInfo;
import com.selbelor.modules.im.core.SendInfo;
import com.selbelor.modules.im.core.tio.ChatGroupChannelContextHolder;
import com.selbelor.modules.im.core.tio.WsOnlineContext;
import com.selbelor.modules.im.core.tio.handler.AbstractConnHandler;
import com.selbelor.modules.im.core.tio.handler.HandlerDbService;
import com.selbelor.modules.im.core.tio.handler.Opt;
import com.selbelor.modules.im.dto.GroupMessageUserVo;
import com.selbelor.modules.im.entity.ImChatGroup;
import com.selbelor.modules.im.entity.ImChatGroupUser;
import com.selbelor.modules.im.entity.ImGroupMessageUser;
import com.selbelor.modules.im.entity.ImMessage;
import com.selbelor.modules.im.service.ImGroupMessageUserService;
import com.selbelor.modules.im.utils.ChatGptRobotUtil;
import com.selbelor.modules.im.utils.ImMsgSendUtil;
import com.selbelor.common.util.PanshiUtil;
import com.selbelor.modules.im.utils.TuLingRobotUtil;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.tio.core.ChannelContext;
import org.tio.core.Tio;
import org.tio.utils.lock.SetWithLock;
import org.tio.websocket.common.WsRequest;
import org.tio.websocket.common.WsResponse;

/**
 * 单聊处理,群聊处理
 */
@Service
public class ChatHandler extends AbstractConnHandler {

    private static final Logger log = LoggerFactory.getLogger(ChatHandler.class);

    /**
     * Supplies the Redis helper, the iPaaS caller, group-member lookups, the server path and the
     * channel filter used for group sends.
     */
    @Autowired
    private HandlerDbService handlerDbService;

    /**
     * Sends the offline or push notices: sender id, a category such as "imChatFriend", a group id
     * (empty for one-to-one), the saved message and the recipient ids.
     */
    @Autowired
    private ImMsgSendUtil imMsgSendUtil;



    private static final String CHAT_GPT_MODEL = "gpt-3.5-turbo";
    private static final String KNOWLEDGE_BASE_ID = "v5srm";

    /**
     * Cache key prefixes for robot answers. A full key is prefix + recipient id + ":" + content
     * hashCode, for example "im:chat_tencent_robot:u1:12345". The sender is not part of the key,
     * so anyone sending the same text to the same recipient gets the same cached answer.
     */
    private static final String ROBOT_ANSER = "im:tuling_robot:";
    private static final String CHAT_GPT_ANSER = "im:chat_gpt_robot:";
    private static final String CHAT_TENCENT_ANSER = "im:chat_tencent_robot:";
    private static final String CHAT_GLM_ANSER = "im:chat_glm_robot:";

    /**
     * Prefix for a cached boolean telling whether a user id belongs to a customer-service agent.
     * The full key is this prefix followed by the user id.
     */
    private static final String IM_KEFU = "im:kefu:";
    /**
     * Followed by ":" and a sender id, this key caches that sender's ImUserDTO for the Panshi and
     * IPass forwarders.
     */
    private static final String FUKE_QURRY_USER = "im:kefu:query_user";

    /**
     * Gates the automatic replies in doHandler together with the agent check and the message
     * flags. Nothing in this class assigns it after initialisation.
     */
    private boolean robotOn = true;


    /**
     * Message types for which every robot reply method returns at once. Only "file" is listed.
     */
    private static final List<String> IGNORE = Lists.newArrayList(new String[]{"file"});

    /**
     * Names the operation code this handler serves.
     */
    @Override
    public Opt opt() {
        return Opt.MSG_MESSAGE;
    }

    /**
     * Always returns null. All output goes out as websocket pushes, database saves and
     * notifications. The message object inside sendInfo is changed in place: its type may be
     * filled in and mine is set to false.
     */
    @Override
    protected Object doHandler(JSONObject outputResultMap, SendInfo sendInfo, WsRequest wsRequest, ChannelContext channelContext) {
        ImMessageInfo message = sendInfo.getMessage();
        // A message without a type gets one from its content prefix. The checks run in order
        // image, voice, video, and anything else becomes text. So content that starts with the
        // IMAGE start marker becomes the IMAGE type.
        if (CharSequenceUtil.isEmpty(message.getMessageType())) {
            String content = message.getContent();
            if (content.startsWith(TuLingRobotUtil.ResultType.IMAGE.getStart())) {
                message.setMessageType(TuLingRobotUtil.ResultType.IMAGE.getType());
            } else if (content.startsWith(TuLingRobotUtil.ResultType.VOICE.getStart())) {
                message.setMessageType(TuLingRobotUtil.ResultType.VOICE.getType());
            } else if (content.startsWith(TuLingRobotUtil.ResultType.VIDEO.getStart())) {
                message.setMessageType(TuLingRobotUtil.ResultType.VIDEO.getType());
            } else {
                message.setMessageType(TuLingRobotUtil.ResultType.TEXT.getType());

            }
        }
        // Any non-blank cid, including "kefu", labels the envelope "msg_customer"; otherwise it is
        // "msg_message".
        if (CharSequenceUtil.isNotBlank(message.getCid())) {
            outputResultMap.put("msg_type", "msg_customer");
        } else {
            outputResultMap.put("msg_type", "msg_message");
        }
        // The envelope holds a reference to the same message object. The setMine(false) below
        // therefore still shows up when toString serialises the envelope on the next line.
        outputResultMap.put("data", sendInfo.getMessage());
        //发送给对方
        message.setMine(false);
        WsResponse wsResponse = WsResponse.fromText(outputResultMap.toString(), "utf-8");
        String addMessageId = null;
        // The client's temporary id is read before branching so it can be echoed back, paired with
        // the stored id, at the end.
        String unSaveMessageId = message.getUnSaveMessageId();
        // Friend messages tagged with cid "kefu" are kept out of this branch and handled as
        // customer-service messages instead.
        if ("friend".equals(message.getType())&&!"kefu".equals(message.getCid())) {
            SetWithLock<ChannelContext> channelContextSetWithLock = Tio.getChannelContextsByUserid(channelContext.groupContext, message.getId());
            ImMessage imMessage;
            // Online recipient: push first, then save with "0". Offline recipient: save with "1",
            // then send an "imChatFriend" notice to the saved toId.
            if (channelContextSetWithLock != null && channelContextSetWithLock.size() != 0) {
                Tio.sendToUser(channelContext.groupContext, message.getId(), wsResponse);
                imMessage = saveMessage(message, "0");
            } else {
                imMessage = saveMessage(message, "1");
                imMsgSendUtil.sendMessage(message.getFromid(),"imChatFriend","",imMessage, Lists.newArrayList(imMessage.getToId()));
            }
            addMessageId = imMessage.getId();
        } else if ("customer".equals(message.getType()) || "kefu".equals(message.getCid())) {
            String toUserId = message.getId();
            log.info(":::客服聊天中，收到消息的用户id:{}",toUserId);
            // A cache miss asks the account RPC and stores the result with a lifetime of 60*60*24
            // = 86400. Later messages to the same user read the cached boolean.
            Object o1 = handlerDbService.getRedisUtil().get(IM_KEFU + toUserId);
            boolean isKefu = false;
            if (null == o1) {
                isKefu = imAccountRpcService.checkIfKefu(toUserId);
                handlerDbService.getRedisUtil().set(IM_KEFU + toUserId, isKefu, 60L * 60 * 24);
            } else {
                isKefu = (boolean)o1;
            }

            SetWithLock<ChannelContext> channelContextSetWithLock = Tio.getChannelContextsByUserid(channelContext.groupContext, message.getId());
            ImMessage imMessage;
            // Offline agent or customer: save with "1" and possibly answer by robot. The
            // "imChatKeFu" notice goes out only when manualServiceConn is set.
            if (channelContextSetWithLock == null || channelContextSetWithLock.size() == 0) {
                imMessage = saveMessage(message, "1");
                log.info(":::即将调用ChatGpt查找数据:{}...",(BooleanUtil.isTrue(robotOn) && isKefu));
                // The robot answers only if the switch is on, the recipient is an agent, manual
                // service is connected, and the message is not already a robot reply. The reply
                // builders mark their output with replyByRobot "1", and that output re-enters this
                // handler through reCallOnText. Without the last check, a robot reply could
                // trigger another one.
                if (BooleanUtil.isTrue(robotOn) && isKefu && message.isManualServiceConn() && !"1".equals(message.getReplyByRobot())) {
                    chatTencentLkeReplay(message, wsRequest, message.getFromid());
                }
                if (message.isManualServiceConn()) {
                    imMsgSendUtil.sendMessage(message.getFromid(),"imChatKeFu","",imMessage, Lists.newArrayList(imMessage.getToId()));
                }
            } else {
                // Online recipient: push before saving, so delivery does not wait on the database.
                Tio.sendToUser(channelContext.groupContext, message.getId(), wsResponse);
                imMessage = saveMessage(message, "0");
                log.info(":::即将调用ChatGpt查找数据:{}...",(BooleanUtil.isTrue(robotOn) && isKefu));
                if (BooleanUtil.isTrue(robotOn) && isKefu && message.isManualServiceConn() && !"1".equals(message.getReplyByRobot())) {
                    chatTencentLkeReplay(message, wsRequest, message.getFromid());
                }
            }
            // Runs after both online and offline paths. Both forwarders catch their own
            // exceptions, so a failure there still lets the "imChatFriend" notice go out and the
            // id be echoed.
            if (isKefu && message.isManualServiceConn()) {
                //把数据发送到Panshi
                sendMessageToPanshi(imMessage);
                //调用ipass接口，把数据发送到平台
                sendMessageToIPass(imMessage);
                imMsgSendUtil.sendMessage(message.getFromid(),"imChatFriend","",imMessage, Lists.newArrayList(imMessage.getToId()));
            }
            addMessageId = imMessage.getId();
        } else {
            // If the sender's connection is not bound to the group, the handler returns without
            // saving, pushing or echoing an id.
            boolean inGroup = Tio.isInGroup(message.getId(), channelContext);
            if (!inGroup) {
                return null;
            }
            ImMessageInfo groupMsg = sendInfo.getMessage();
            // Collects members other than the sender who have no online entry in WsOnlineContext.
            // These get unread rows and notices after the send.
            List<ImChatGroupUser> chatGroupUser = handlerDbService.getImChatGroupUserServiceImpl().getChatUserByChatId(message.getId());
            List<GroupMessageUserVo> messageUserVoList = new ArrayList<>(chatGroupUser.size());
            for (ImChatGroupUser imChatGroupUser : chatGroupUser) {
                if (!message.getFromid().equals(imChatGroupUser.getUserId()) && !WsOnlineContext.contains(imChatGroupUser.getUserId())) {
                    GroupMessageUserVo groupMessageUser = new GroupMessageUserVo();
                    groupMessageUser.setGroupId(message.getId());
                    groupMessageUser.setUserId(imChatGroupUser.getUserId());
                    groupMessageUser.setRead(false);
                    messageUserVoList.add(groupMessageUser);
                }
            }
            // groupMsg is the same object as message, so the response is rebuilt here to serialise
            // the final state of the message.
            outputResultMap.put("data", groupMsg);
            //发送给对方
            message.setMine(false);
            wsResponse = WsResponse.fromText(outputResultMap.toString(), "utf-8");
            // inOrderToSendGroupMessage may fill the holder's list and flag. Clearing them in
            // finally keeps that state from carrying over to a later send, even if sending or
            // saving throws.
            try {
                addMessageId = inOrderToSendGroupMessage(channelContext, message, wsResponse, messageUserVoList);
            } finally {
                ChatGroupChannelContextHolder.remove();
                ChatGroupChannelContextHolder.removeFlag();
            }
        }
        // 返回保存到数据库中的消息ID
        if (CharSequenceUtil.isNotEmpty(addMessageId)) {
            JSONObject idResultMap = new JSONObject();
            idResultMap.put("msg_type", "send_message_id_return");
            ImMessageInfo returnMessage = new ImMessageInfo();
            returnMessage.setUnSaveMessageId(unSaveMessageId);
            returnMessage.setUndoMessageId(addMessageId);
            idResultMap.put("data", returnMessage);
            SetWithLock<ChannelContext> mimeChannelContextSetWithLock = Tio.getChannelContextsByUserid(channelContext.groupContext, channelContext.userid);
            if (mimeChannelContextSetWithLock != null && mimeChannelContextSetWithLock.size() != 0) {
                wsResponse = WsResponse.fromText(idResultMap.toString(), "utf-8");
                Tio.sendToUser(channelContext.groupContext, channelContext.userid, wsResponse);
            }
        }
        return null;
    }

    //机器gpt自动回复
    private void chatGptReplay(ImMessageInfo message, WsRequest wsRequest, String userid,String model) {
        if (IGNORE.contains(message.getMessageType())) {
            return;
        }
        log.info("chatGptReplay 自动回复获取回复数据");
        // Only the content's hashCode goes into the key, not the text itself.
        Integer hashCode = message.getContent().hashCode();

        Object obj = handlerDbService.getRedisUtil().get(CHAT_GPT_ANSER + message.getId() + ":" + hashCode.toString());
        JSONObject chatGpt = null;
        if (obj != null) {
            // The cached value is round-tripped through a JSON string, so a JSONObject comes back
            // whatever type the Redis helper returned.
            chatGpt = JSONObject.parseObject(JSON.toJSONString(obj));
        } else {
            JSONObject requestJSON = TuLingRobotUtil.buildChatGptJSONObject(message,  SysUtil.getPurchaseAccount(), model);
            JSONObject result = handlerDbService.getImSrmToIPaasServiceImpl().callIPaasInterface(requestJSON, "valueAddedApplication", handlerDbService.getImInvokeBaseRpcService().getIpaasInterfaceCode("chat-gpt"));
            chatGpt = ChatGptRobotUtil.analysisResult(result);
            if (null == chatGpt) {
                sendNoPermission(message, wsRequest, userid, result.getString("message"));
                return;
            }else{
                handlerDbService.getRedisUtil().set(CHAT_GPT_ANSER + message.getId() + ":" + hashCode.toString(), chatGpt, 60L * 60 * 72);
            }
        }
        if (null == chatGpt) {
            return;
        }
        // No reply is sent when the recipient id does not resolve to a user.
        ImUserDTO imUser = imAccountRpcService.getImUserById(message.getId());
        if (null == imUser) {
            return;
        }
        // An "error" answer is rewritten into the choices shape, so the loop below sends the error
        // text as an ordinary reply.
        if (chatGpt.containsKey("error")) {
            chatGpt = buildChatGptError(chatGpt.getString("error"));
        }
        log.info("chatGptReplay 自动回复获取回复数据即将回复");
        // The channel belongs to userid, which doHandler passes as the original sender. Replies
        // therefore go back to whoever asked.
        ChannelContext cc = WsOnlineContext.getChannelContextByUser(userid);
        List<JSONObject> choices = chatGpt.getJSONArray("choices").toJavaList(JSONObject.class);
        for (JSONObject objects : choices) {
            JSONObject messageObj = objects.getJSONObject("message");
            if (null == messageObj) {
                continue;
            }
            String content = messageObj.getString("content");
            // The reply swaps id and fromid and uses cid "kefu", code "2" and replyByRobot "1".
            // That marker keeps doHandler from starting another robot round.
            SendInfo sendInfo = new SendInfo();
            sendInfo.setCode("2");
            ImMessageInfo messageInfo = new ImMessageInfo();
            messageInfo.setId(message.getFromid());
            messageInfo.setFromid(message.getId());
            messageInfo.setCid("kefu");
            messageInfo.setUsername("机智的小企");
            messageInfo.setAvatar("/kefu/static/robot.png");
            messageInfo.setContent(content);
            messageInfo.setMine(false);
            messageInfo.setMessageType("text");
            messageInfo.setReplyByRobot("1");
            messageInfo.setTimestamp(System.currentTimeMillis());
            messageInfo.setType(message.getType());
            messageInfo.setIfTranslate("0");
            sendInfo.setMessage(messageInfo);
            log.info(":::收到的消息:{},chatGpt自动回复的消息:{}", message, sendInfo);
            // Replies are dropped without notice if the sender has no open channel. Otherwise
            // reCallOnText handles the serialised SendInfo as if it had arrived on that channel.
            if (cc != null && !cc.isClosed) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    reCallOnText(wsRequest, objectMapper.writeValueAsString(sendInfo), cc);
                } catch (JsonProcessingException e) {
                    log.error("::: chatGpt自动回复查询的内容失败:{}", e.getMessage());
                }
            }
        }
    }

    //腾讯云问答大模型服务自动回复
    private void chatTencentLkeReplay(ImMessageInfo message, WsRequest wsRequest, String userid) {
        if (IGNORE.contains(message.getMessageType())) {
            return;
        }
        log.info("tencentLke 自动回复获取回复数据");
        Integer hashCode = message.getContent().hashCode();

        Object obj = handlerDbService.getRedisUtil().get(CHAT_TENCENT_ANSER + message.getId() + ":" + hashCode.toString());
        JSONObject tencentLke = null;
        if (obj != null) {
            tencentLke = JSONObject.parseObject(JSON.toJSONString(obj));
        } else {
            JSONObject requestJSON = TuLingRobotUtil.buildTencentJSONObject(message,  SysUtil.getPurchaseAccount(), "v6"+userid);
            JSONObject result = handlerDbService.getImSrmToIPaasServiceImpl().callIPaasInterface(requestJSON, "valueAddedApplication", handlerDbService.getImInvokeBaseRpcService().getIpaasInterfaceCode("chat-tencentLke"));
            tencentLke = ChatGptRobotUtil.analysisTencentResult(result);
            if (null == tencentLke) {
                sendNoPermission(message, wsRequest, userid, result.getString("message"));
                return;
            }else{
                handlerDbService.getRedisUtil().set(CHAT_TENCENT_ANSER + message.getId() + ":" + hashCode.toString(), tencentLke, 60L * 15);
            }
        }
        if (null == tencentLke) {
            return;
        }
        ImUserDTO imUser = imAccountRpcService.getImUserById(message.getId());
        if (null == imUser) {
            return;
        }
        if (tencentLke.containsKey("error")) {
            tencentLke = buildChatGptError(tencentLke.getString("error"));
        }
        log.info("腾讯云问答自动回复获取回复数据即将回复");
        ChannelContext cc = WsOnlineContext.getChannelContextByUser(userid);
        // The single answer is wrapped in a one-element list so the reply-building loop matches
        // the other robot methods.
        List<JSONObject> choices = Lists.newArrayList(tencentLke);
        for (JSONObject objects : choices) {
            String content = objects.getString("content");
            SendInfo sendInfo = new SendInfo();
            sendInfo.setCode("2");
            ImMessageInfo messageInfo = new ImMessageInfo();
            messageInfo.setId(message.getFromid());
            messageInfo.setFromid(message.getId());
            messageInfo.setCid("kefu");
            messageInfo.setUsername("机智的小企");
            messageInfo.setAvatar("/kefu/static/robot.png");
            messageInfo.setContent(content);
            messageInfo.setMine(false);
            messageInfo.setMessageType("text");
            messageInfo.setReplyByRobot("1");
            messageInfo.setTimestamp(System.currentTimeMillis());
            messageInfo.setType(message.getType());
            messageInfo.setIfTranslate("0");
            sendInfo.setMessage(messageInfo);
            log.info(":::收到的消息:{},腾讯云问答回复的消息:{}", message, sendInfo);
            if (cc != null && !cc.isClosed) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    reCallOnText(wsRequest, objectMapper.writeValueAsString(sendInfo), cc);
                } catch (JsonProcessingException e) {
                    log.error("::: 腾讯云自动回复查询的内容失败:{}", e.getMessage());
                }
            }
        }

    }

    //GLM自动回复
    private void chatGlmReplay(ImMessageInfo message, WsRequest wsRequest, String userid,String knowledgeBaseId) {
        if (IGNORE.contains(message.getMessageType())) {
            return;
        }
        log.info("chatGlmReplay 自动回复获取回复数据");
        Integer hashCode = message.getContent().hashCode();
        Object obj = handlerDbService.getRedisUtil().get(CHAT_GLM_ANSER + message.getId() + ":" + hashCode.toString());
        JSONObject chatGlm = null;
        if (obj != null) {
            chatGlm = JSONObject.parseObject(JSON.toJSONString(obj));
        } else {
            JSONObject requestJSON = TuLingRobotUtil.buildChatGlmJSONObject(message,  SysUtil.getPurchaseAccount(), knowledgeBaseId);
            JSONObject result = handlerDbService.getImSrmToIPaasServiceImpl().callIPaasInterface(requestJSON, "valueAddedApplication", handlerDbService.getImInvokeBaseRpcService().getIpaasInterfaceCode("chat-glm"));
            chatGlm = ChatGptRobotUtil.analysisResult(result);
            if (null == chatGlm) {
                sendNoPermission(message, wsRequest, userid, result.getString("message"));
                return;
            }else{
                handlerDbService.getRedisUtil().set(CHAT_GLM_ANSER + message.getId() + ":" + hashCode.toString(), chatGlm, 60L * 60 * 72);
            }
        }
        if (null == chatGlm) {
            return;
        }
        // Unlike the other robot methods, this looks up the sender, because the stored record is
        // attributed to the sender's accounts and real name.
        ImUserDTO imUser = imAccountRpcService.getImUserById(message.getFromid());
        if (null == imUser) {
            return;
        }

        GlmRecord record = new GlmRecord();
        record.setElsAccount(imUser.getElsAccount());
        record.setSubAccount(imUser.getSubAccount());
        record.setUserName(imUser.getRealname());
        record.setSendTime(new Date());
        record.setQuestion(chatGlm.getString("question"));
        record.setResponse(chatGlm.getString("response"));
        record.setSourceDocuments(chatGlm.getString("source_documents"));
        SpringContextUtils.getBean(GlmRecordService.class).saveRecord(record);

        log.info("chatGlmReplay 自动回复获取回复数据即将回复");
        ChannelContext cc = WsOnlineContext.getChannelContextByUser(userid);
        String choices = chatGlm.getString("response");
        List<String> sourceDocuments = Lists.newArrayList(choices);
        for (String content : sourceDocuments) {
            SendInfo sendInfo = new SendInfo();
            sendInfo.setCode("2");
            ImMessageInfo messageInfo = new ImMessageInfo();
            messageInfo.setId(message.getFromid());
            messageInfo.setFromid(message.getId());
            messageInfo.setCid("kefu");
            messageInfo.setUsername("机智的小企");
            messageInfo.setAvatar("/kefu/static/robot.png");
            messageInfo.setContent(content);
            messageInfo.setMine(false);
            messageInfo.setMessageType("text");
            messageInfo.setReplyByRobot("1");
            messageInfo.setTimestamp(System.currentTimeMillis());
            messageInfo.setType(message.getType());
            messageInfo.setIfTranslate("0");
            sendInfo.setMessage(messageInfo);
            log.info(":::收到的消息:{},chatGlm自动回复的消息:{}", message, sendInfo);
            if (cc != null && !cc.isClosed) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    reCallOnText(wsRequest, objectMapper.writeValueAsString(sendInfo), cc);
                } catch (JsonProcessingException e) {
                    log.error("::: chatGlm自动回复查询的内容失败:{}", e.getMessage());
                }
            }
        }
    }

    /**
     * Sends content to userid's open channel as a robot reply, marked and addressed like the other
     * replies. It caches nothing, so the next identical question calls iPaaS again.
     */
    private void sendNoPermission(ImMessageInfo message, WsRequest wsRequest, String userid, String content) {
        ChannelContext cc = WsOnlineContext.getChannelContextByUser(userid);
        SendInfo sendInfo = new SendInfo();
        sendInfo.setCode("2");
        ImMessageInfo messageInfo = new ImMessageInfo();
        messageInfo.setId(message.getFromid());
        messageInfo.setFromid(message.getId());
        messageInfo.setCid("kefu");
        messageInfo.setUsername("机智的小企");
        messageInfo.setAvatar("/kefu/static/robot.png");
        messageInfo.setContent(content);
        messageInfo.setMine(false);
        messageInfo.setMessageType("text");
        messageInfo.setReplyByRobot("1");
        messageInfo.setTimestamp(System.currentTimeMillis());
        messageInfo.setType(message.getType());
        messageInfo.setIfTranslate("0");
        sendInfo.setMessage(messageInfo);
        log.info(":::收到的消息:{},chatGpt自动回复的消息:{}", message, sendInfo);
        if (cc != null && !cc.isClosed) {
            try {
                ObjectMapper objectMapper = new ObjectMapper();
                reCallOnText(wsRequest, objectMapper.writeValueAsString(sendInfo), cc);
            } catch (JsonProcessingException e) {
                log.error("::: chatGpt自动回复查询的内容失败:{}", e.getMessage());
            }
        }
    }

    /**
     * Builds {"choices":[{"message":{"content":errorMsg}}]}, the shape the chatGptReplay loop
     * reads.
     */
    private JSONObject buildChatGptError(String errorMsg) {
        JSONObject param = new JSONObject();
        JSONObject choiceObj = new JSONObject();
        JSONObject message = new JSONObject();
        message.put("content", errorMsg);
        choiceObj.put("message", message);
        JSONArray choices = new JSONArray();
        choices.add(choiceObj);
        param.put("choices", choices);
        return param;
    }

    /**
     * Older robot path. It caches a non-empty result list for 60*60*24*3 = 259200, keyed like the
     * others. Each result can hold several values. Each value is parsed as JSON, the field named
     * by the result type is read from it, and ResultType helpers turn it into the content and
     * message type. The avatar comes from the recipient, and replyByRobot is not set here.
     */
    @Deprecated
    private void robotReplay(ImMessageInfo message, WsRequest wsRequest, String userid) {
        if (IGNORE.contains(message.getMessageType())) {
            return;
        }
        Integer hashCode = message.getContent().hashCode();
        Object obj = handlerDbService.getRedisUtil().get(ROBOT_ANSER + message.getId() + ":" + hashCode.toString());
        List<TuLingRobotUtil.TuLingRobotResult> tuLingRobotResults = new ArrayList<>();
        if (obj != null) {
            log.info(":::自动回复从缓存中回去结果:{}", obj);
            tuLingRobotResults = JSONArray.parseArray(JSON.toJSONString(obj), TuLingRobotUtil.TuLingRobotResult.class);

        } else {
            JSONObject requestJSON = TuLingRobotUtil.buildJSONObject(message, configMap.get("elsAccount"),handlerDbService.getServerPath());
            JSONObject result = handlerDbService.getImSrmToIPaasServiceImpl().callIPaasInterface(requestJSON, "valueAddedApplication", handlerDbService.getImInvokeBaseRpcService().getIpaasInterfaceCode("tuling-anser"));
            tuLingRobotResults = TuLingRobotUtil.analysisResult(result);
            if (!tuLingRobotResults.isEmpty()) {
                handlerDbService.getRedisUtil().set(ROBOT_ANSER + message.getId() + ":" + hashCode.toString(), tuLingRobotResults, 60L * 60 * 24 * 3);
            }
        }

        // An empty or missing result list means nothing is sent and nothing was cached.
        if (null == tuLingRobotResults || tuLingRobotResults.isEmpty()) {
            return;
        }
        ImUserDTO imUser = imAccountRpcService.getImUserById(message.getId());
        if (null == imUser) {
            return;
        }

        ChannelContext cc = WsOnlineContext.getChannelContextByUser(userid);
        for (TuLingRobotUtil.TuLingRobotResult r : tuLingRobotResults) {
            List<String> values = r.getValues();
            for (String v : values) {
                SendInfo sendInfo = new SendInfo();
                sendInfo.setCode("2");
                ImMessageInfo messageInfo = new ImMessageInfo();
                messageInfo.setId(message.getFromid());
                messageInfo.setFromid(message.getId());
                messageInfo.setCid("kefu");
                messageInfo.setUsername("云帆在线Robot");
                messageInfo.setAvatar(imUser.getAvatar());
                JSONObject jsonObject = (JSONObject) JSON.parseObject(v, JSONObject.class);
                String value = jsonObject.getString(r.getResultType());
                messageInfo.setContent(value);
                // This content replaces the raw value set on the line above.
                messageInfo.setContent(TuLingRobotUtil.ResultType.buildText(r.getResultType(), value));
                messageInfo.setMine(false);
                messageInfo.setMessageType(TuLingRobotUtil.ResultType.buildType(r.getResultType()));
                messageInfo.setTimestamp(System.currentTimeMillis());
                messageInfo.setType(message.getType());
                messageInfo.setIfTranslate("0");
                sendInfo.setMessage(messageInfo);
                log.info(":::收到的消息:{},图灵机器人自动回复的消息:{}", message, sendInfo);
                if (cc != null && !cc.isClosed) {
                    try {
                        ObjectMapper objectMapper = new ObjectMapper();
                        reCallOnText(wsRequest, objectMapper.writeValueAsString(sendInfo), cc);
                    } catch (JsonProcessingException e) {
                        log.error("::: 自动回去图灵机器人查询的内容失败:{}", e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Forwards an agent-chat message to the "ipass-kefu-anser" iPaaS interface. The sender is
     * resolved from the Redis cache first, then from the account RPC. Any exception is logged and
     * swallowed, so doHandler carries on.
     */
    private void sendMessageToIPass(ImMessage imMessage) {
        try {
            String key = FUKE_QURRY_USER + ":" + imMessage.getFromId();
            ImUserDTO user = (ImUserDTO) handlerDbService.getRedisUtil().get(key);
            if(null == user){
                user = imAccountRpcService.getLoginUser(imMessage.getFromId());
            }
            if (null == user) {
                log.error(":::用户不存在 userId:{}", imMessage.getFromId());
                return;
            }
            // The cache entry is written again on every forward, with lifetime 259200, so an
            // active sender stays cached.
            handlerDbService.getRedisUtil().set(FUKE_QURRY_USER + ":" + user.getId(), user, 60L * 60 * 24 * 3);
            JSONObject requestJSON = TuLingRobotUtil.buildJSONObject(imMessage, user, configMap.get("elsAccount"),handlerDbService.getServerPath());
            JSONObject result = handlerDbService.getImSrmToIPaasServiceImpl().callIPaasInterface(requestJSON, "valueAddedApplication", handlerDbService.getImInvokeBaseRpcService().getIpaasInterfaceCode("ipass-kefu-anser"));
            log.info(":::客服发送数据给ipass结果:{}",JSON.toJSONString(result));
        }catch (Exception e){
            log.error(":::客服发送数据给ipass失败:{}",e.getMessage());
        }
    }

    /**
     * Pushes a group message, saves it with "0", records unread rows and sends notices, then
     * returns the saved id. If the sender is neither the master nor one of the ids under the
     * master's elsAccount, visibility is narrowed to the ids of both accounts. For example, master
     * M with account ids [M, M2] and sender S with [S, S2] gives [S, S2, M, M2]. An offline member
     * X from a third account then gets no unread row and no notice.
     */
    private String inOrderToSendGroupMessage(ChannelContext channelContext, ImMessageInfo message, WsResponse wsResponse, List<GroupMessageUserVo> messageUserVoList) {
        ImChatGroup group = imChatGroupServiceImpl.getById(message.getId());
        List<String> fromUserIds = new ArrayList<>();
        // Reset for every send, so a restriction from an earlier message never carries over when
        // this one needs none.
        ChatGroupChannelContextHolder.setFlag(false);
        if (!group.getMaster().equals(message.getFromid())) {
            List<ImUserDTO> userList = imAccountRpcService.listUser(Lists.newArrayList(message.getFromid(), group.getMaster()));
            // Collectors.toMap throws on duplicate keys. The two ids here differ because this
            // block only runs when the sender is not the master.
            Map<String, String> userMap = userList.stream().collect(Collectors.toMap(ImUserDTO::getId, ImUserDTO::getElsAccount));
            List<String> elsAccountList = userList.stream().map(ImUserDTO::getElsAccount).collect(Collectors.toList());
            Map<String, List<String>> idMap = imAccountRpcService.loadElsAccountIdToMap(elsAccountList);
            List<String> masterIds = idMap.get(userMap.get(group.getMaster()));
            if (!masterIds.contains(message.getFromid())) {
                fromUserIds = idMap.get(userMap.get(message.getFromid()));
                // The allow-list is the sender's account ids followed by the master's. It is
                // stored in the holder, with the flag set, before sendToGroup uses the channel
                // filter.
                fromUserIds.addAll(masterIds);
                ChatGroupChannelContextHolder.setFlag(true);
                ChatGroupChannelContextHolder.set(fromUserIds);
            }
        }
        // Sending happens before saving, so the saved message id is only used for the unread rows
        // and notices.
        Tio.sendToGroup(channelContext.groupContext, message.getId(), wsResponse, handlerDbService.getChannelContextFilter());
        ImMessage imMessage = saveMessage(message, "0");
        List<String> finalFromUserIds = fromUserIds;
        // An empty fromUserIds means no restriction and keeps every offline member. Otherwise only
        // ids on the allow-list stay.
        messageUserVoList = messageUserVoList.stream().filter(x -> CollectionUtils.isEmpty(finalFromUserIds) || finalFromUserIds.contains(x.getUserId())).collect(Collectors.toList());
        // doHandler creates every entry with read false, so all remaining members get a row with
        // status 1 linked to the saved message.
        List<ImGroupMessageUser> collect = messageUserVoList.stream().filter(x -> !x.isRead()).map(x -> {
            ImGroupMessageUser tem = new ImGroupMessageUser();
            tem.setStatus(1);
            tem.setUserId(x.getUserId());
            tem.setGroupId(message.getId());
            tem.setMessageId(imMessage.getId().toString());
            return tem;
        }).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(collect)) {
            ImGroupMessageUserService bean = SpringContextUtils.getBean(ImGroupMessageUserService.class);
            bean.saveBatch(collect);
        }

        // Notices go only to the offline members left after filtering, under category
        // "imChatGroup" with the group id.
        if (CollectionUtils.isNotEmpty(messageUserVoList)) {
            imMsgSendUtil.sendMessage(message.getFromid(),"imChatGroup",message.getId(),imMessage, messageUserVoList.stream().map(GroupMessageUserVo::getUserId).collect(Collectors.toList()));
        }
        return imMessage.getId();
    }


    /**
     * Forwards an agent-chat message to Panshi's "sendKefuMessage" call. The sender is resolved
     * and cached the same way as in sendMessageToIPass. Exceptions are logged and never
     * propagated, so the IPass forward and the notice in doHandler still run.
     */
    private void sendMessageToPanshi(ImMessage imMessage) {
        try {
            String key = FUKE_QURRY_USER + ":" + imMessage.getFromId();
            ImUserDTO user = (ImUserDTO) handlerDbService.getRedisUtil().get(key);
            if(null == user){
                user = imAccountRpcService.getLoginUser(imMessage.getFromId());
            }
            if (null == user) {
                log.error(":::用户不存在 userId:{}", imMessage.getFromId());
                return;
            }
            handlerDbService.getRedisUtil().set(FUKE_QURRY_USER + ":" + user.getId(), user, 60L * 60 * 24 * 3);
            JSONObject paramObj = buildPanshiParam(imMessage, user);
            PanshiUtil panshiUtil = SpringContextUtils.getBean(PanshiUtil.class);
            JSONObject result = panshiUtil.callPanshi("sendKefuMessage", paramObj);
            log.info(":::客服发送数据给Panshi结果:{}",JSON.toJSONString(result));
        }catch (Exception e){
            log.error(":::客服发送数据给Panshi失败:{}",e);
        }
    }

    /**
     * Builds the Panshi body: the sender's elsAccount, subAccount, company name and real name, the
     * saved message id, and a nested "record" object holding the message content.
     */
    private JSONObject buildPanshiParam(ImMessage imMessage, ImUserDTO user) {
        JSONObject bodyObj = new JSONObject();
        bodyObj.put("elsAccount", user.getElsAccount());
        bodyObj.put("subAccount", user.getSubAccount());
        bodyObj.put("companyName", user.getEnterpriseName());
        bodyObj.put("subAccountName", user.getRealname());
        bodyObj.put("msgId", imMessage.getId());
        JSONObject recordObj = new JSONObject();
        recordObj.put("content", imMessage.getContent());
        bodyObj.put("record", recordObj);
        return bodyObj;
    }
}
