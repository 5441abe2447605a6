package com.selbelor.modules.im.core.server.handler.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.ExternalUtil;
import com.selbelor.common.util.IPaasUtil;
import com.selbelor.common.util.PanshiUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.im.core.ImSender;
import com.selbelor.modules.im.core.constant.TioConfigConstant;
import com.selbelor.modules.im.core.message.BusinessHelper;
import com.selbelor.modules.im.core.packets.ImUserPackets;
import com.selbelor.modules.im.core.packets.WsMessageDataPackets;
import com.selbelor.modules.im.core.packets.WsMessagePackets;
import com.selbelor.modules.im.core.packets.WsMsgTypePackets;
import com.selbelor.modules.im.core.packets.WsResultPackets;
import com.selbelor.modules.im.core.server.handler.AbstractConnHandler;
import com.selbelor.modules.im.core.server.handler.HandlerManager;
import com.selbelor.modules.im.core.server.handler.Opt;
import com.selbelor.modules.im.core.server.handler.OptHandler;
import com.selbelor.modules.im.core.server.handler.third.ImToThirdServiceHandler;
import com.selbelor.modules.im.utils.TuLingRobotUtil;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.time.Instant;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.redisson.api.RBucket;
import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.tio.core.ChannelContext;
import org.tio.core.Tio;
import org.tio.utils.lock.SetWithLock;
import org.tio.websocket.common.WsRequest;
import org.tio.websocket.common.WsResponse;

@Slf4j
@Service
public class KefuChatHandler extends AbstractConnHandler {

    @Autowired
    private RedisUtil redisUtil;


    @Resource(name = "srmBusinessHelper")
    private BusinessHelper srmBusinessHelper;

    @Autowired
    private RedissonClient redissonClient;

    private final String KE_FU_GROUP = "ke_fu_group";

    private final String KE_FU_GROUP_WAIT_CHANNEL = "im_ke_fu_group_wait_channel";

    private static final String IM_KEFU = "srm:im:kefu_id:";

    private static final List<String> IGNORE = Lists.newArrayList("file");

    @Override
    public Opt opt() {
        return Opt.KEFU_MSG_MESSAGE;
    }

    @Override
    public Object reCallOnText(WsRequest wsRequest, String text, ChannelContext channelContext) {

        try {
            WsMessagePackets wsMessage = JSON.parseObject(text, WsMessagePackets.class);
            String code = wsMessage.getConnCode();
            if (CharSequenceUtil.isEmpty(code)) {
                throw new Exception("连接状态码不支持");
            }
            OptHandler optHandler = HandlerManager.execHandler(code);
            if (null == optHandler) {
                throw new Exception("连接状态码不支持");
            }
            return optHandler.handler(wsRequest, wsMessage, channelContext);
        } catch (Exception e) {
            log.error("AbstractConnHandler handler 处理消息异常:{}", e.getMessage());
        }
        return null;
    }

    @Override
    protected Object doHandler(WsResultPackets wsResult, WsRequest wsRequest,
                               WsMessagePackets wsMessage, ChannelContext channelContext) {
        switch (wsMessage.getConnOpt()) {
            //通用消息交互
            case "chat": {
                WsMessageDataPackets messageData = wsMessage.getMessage();
                ImUserPackets imUserPackets = srmBusinessHelper.loadLoginUserDtoId(messageData.getMessageFromId());
                messageData.setElsAccount(imUserPackets.getElsAccount());
                messageData.setSubAccount(imUserPackets.getSubAccount());
                messageData.setCompanyName(imUserPackets.getCompanyName());
                // 获取接收消息的用户id
                String toUserId = messageData.getMessageToId();
                log.info(":::客服聊天中，收到消息的用户id:{}", toUserId);
                Object o = redisUtil.get(IM_KEFU + toUserId);

                boolean isKefu;
                if (null == o) {
                    isKefu = srmBusinessHelper.checkIfKefu(toUserId);
                    redisUtil.set(IM_KEFU + toUserId, isKefu, 24 * 60 * 60L);
                } else {
                    isKefu = (boolean)o;
                }
                wsResult.setMsgType(WsMsgTypePackets.KEFU_MESSAGE.getMsgType());
                //如果在线
                if (srmBusinessHelper.isOnline(messageData.getMessageToId())) {
                    messageData = storeMessage(messageData, "1", "kefu");
                    ImSender.sendToUser(messageData.getMessageToId(), channelContext.getTioConfig(),
                            buildImPacket(wsResult, messageData));
                    //接收方是客服且未接入人工、也不是机器人回复时，转给第三方服务
                    if (isKefu && !messageData.isManualServiceConn() && !"1".equals(messageData.getMessageReplyByRobot())) {
                        ImToThirdServiceHandler.sendMessageToThirdService("chat-gpt",
                                messageData, wsRequest, messageData.getMessageFromId(),
                                x -> reCallOnText(x.getLeft(), x.getMiddle(), x.getRight()));
                    }
                } else {//不在线
                    messageData = storeMessage(messageData, "0", "kefu");
                    srmBusinessHelper.sendOutLineMessage(messageData.getMessageToId(), "imChatFriend", "", messageData, Lists.newArrayList(messageData.getMessageToId()));
                    if (isKefu && !messageData.isManualServiceConn() && !"1".equals(messageData.getMessageReplyByRobot())) {
                        ImToThirdServiceHandler.sendMessageToThirdService("chat-gpt",
                                messageData, wsRequest, messageData.getMessageFromId(),
                                x -> reCallOnText(x.getLeft(), x.getMiddle(), x.getRight()));
                    }
                    if (messageData.isManualServiceConn()) {
                        srmBusinessHelper.sendOutLineMessage(messageData.getMessageFromId(), "imChatKeFu", messageData.getMessageToId(), messageData, Lists.newArrayList(messageData.getMessageToId()));
                    }
                }

                if (isKefu && messageData.isManualServiceConn()) {
                    sendMessageToOtherSystem(messageData, "panshi");
                    sendMessageToOtherSystem(messageData, "ipaas");

                    srmBusinessHelper.sendOutLineMessage(messageData.getMessageFromId(), "imChatFriend", messageData.getMessageToId(), messageData, Lists.newArrayList(messageData.getMessageToId()));
                }

                String addMessageId = messageData.getId();
                if (CharSequenceUtil.isNotEmpty(addMessageId)) {
                    WsResultPackets wsResultMap = new WsResultPackets();
                    wsResultMap.setMsgType(WsMsgTypePackets.SEND_MESSAGE_ID_RETURN.getMsgType());
                    WsMessageDataPackets resultMessage = new WsMessageDataPackets();
                    resultMessage.setUnSaveMessageId(messageData.getUnSaveMessageId());
                    resultMessage.setUndoMessageId(addMessageId);
                    wsResultMap.setData(resultMessage);
                    SetWithLock<ChannelContext> mimeChannelContextSetWithLock = Tio.getByUserid(channelContext.getTioConfig(), channelContext.userid);
                    if (mimeChannelContextSetWithLock == null || mimeChannelContextSetWithLock.size() == 0) {
                        break;
                    }
                    WsResponse wsResponse = WsResponse.fromText(wsResultMap.toJsonString(), "utf-8");
                    Tio.sendToUser(channelContext.getTioConfig(), channelContext.userid, wsResponse);
                }
                break;
            }

            case "kefu_chat": {
                WsMessageDataPackets messageData = wsMessage.getMessage();
                String toUserId = messageData.getMessageToId();
                log.info(":::客服聊天中，收到消息的用户id:{}", toUserId);
                String kefuOnChatKey = "srm:im:kefu:kefu_on_chat:user:" + channelContext.userid;
                String ckefuId = (String)redisUtil.get(kefuOnChatKey);
                String key2 = "srm:im:kefu:kefu_on_chat:user:" + toUserId;
                String ckefuId2 = (String)redisUtil.get(key2);
                if (!CharSequenceUtil.equals(toUserId, ckefuId) && !CharSequenceUtil.equals(channelContext.userid, ckefuId2)) {
                    wsResult.setMsgType("kefu_chat_out_online");
                    wsResult.setData("会话已断开，请重新排队进入");
                    WsResponse toWsResponse = WsResponse.fromText(JSON.toJSONString(wsResult), "utf-8");
                    Tio.sendToUser(channelContext.getTioConfig(), channelContext.userid, toWsResponse);
                    return null;
                }
                messageData.setId(null);
                wsResult.setMsgType(WsMsgTypePackets.KEFU_MESSAGE.getMsgType());
                messageData = storeMessage(messageData, "1", "kefu");
                ImSender.sendToUserChannelContext(messageData.getMessageToId(), channelContext.getTioConfig(), buildImPacket(wsResult, messageData));
                String addMessageId = messageData.getId();
                if (CharSequenceUtil.isNotEmpty(addMessageId)) {
                    WsResultPackets wsResultMap = new WsResultPackets();
                    wsResultMap.setMsgType(WsMsgTypePackets.SEND_MESSAGE_ID_RETURN.getMsgType());
                    WsMessageDataPackets resultMessage = new WsMessageDataPackets();
                    resultMessage.setUnSaveMessageId(messageData.getUnSaveMessageId());
                    resultMessage.setUndoMessageId(addMessageId);
                    wsResultMap.setData(resultMessage);
                    SetWithLock<ChannelContext> mimeChannelContextSetWithLock = Tio.getByUserid(channelContext.getTioConfig(), channelContext.userid);
                    if (mimeChannelContextSetWithLock == null || mimeChannelContextSetWithLock.size() == 0) {
                        break;
                    }
                    WsResponse wsResponse = WsResponse.fromText(wsResultMap.toJsonString(), "utf-8");
                    Tio.sendToUser(channelContext.getTioConfig(), channelContext.userid, wsResponse);
                }
                break;
            }
            case "request_kefu":
            case "request_kefu_close_by_user":
            case "request_kefu_close_by_kefu":
            default:
                break;
        }
        return null;
    }


    /**
     * 发送给其他系统
     */
    private void sendMessageToOtherSystem(WsMessageDataPackets messageData, String system) {
        try {
            String key = "srm:im:kefu:query_user:" + messageData.getMessageFromId();
            ImUserPackets user = (ImUserPackets) redisUtil.get(key);
            if (null == user) {
                user = srmBusinessHelper.loadLoginUserId(messageData.getMessageFromId());
            }
            if (null == user) {
                log.error(":::用户不存在 userId:{}", messageData.getMessageFromId());
                return;
            }
            redisUtil.set(key, user, 24 * 60 * 60 * 3L);

            switch (system) {
                case "panshi":
                    //盘石AI客服服务调用
                    JSONObject paramObj = buildPanshiParam(messageData, user);
                    PanshiUtil panshiUtil = SpringContextUtils.getBean(PanshiUtil.class);
                    JSONObject result = panshiUtil.callPanshi("sendKefuMessage", paramObj);
                    log.info(":::客服发送数据给Panshi结果:{}", JSON.toJSONString(result));
                    break;
                case "ipaas":
                    ExternalVoucherDto iPassVoucher = ExternalUtil.getVoucher(
                            ConfigUtil.getPurchaseAccount(),
                            "ipaas"
                    );
                    if (null == iPassVoucher) {
                        throw new ELSBootException("未进行IPass配置");
                    }
                    JSONObject requestJson = TuLingRobotUtil.buildJSONObject(messageData,
                            iPassVoucher.getVoucherKey().split("_")[0],
                            ConfigUtil.getServiceAddress()
                    );
                    result = IPaasUtil.callIPaasInterface(requestJson, "valueAddedApplication",
                            "ipass-kefu-anser",
                            iPassVoucher);
                    log.info(":::客服发送数据给ipa-as结果:{}", JSON.toJSONString(result));
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            log.error(":::客服发送数据给{}失败:{}", system, e.getMessage());
        }
    }


    /**
     * 构建客服中台参数
     */
    private JSONObject buildPanshiParam(WsMessageDataPackets imMessage, ImUserPackets user) {
        JSONObject bodyObj = new JSONObject();
        bodyObj.put("elsAccount", user.getElsAccount());
        bodyObj.put("subAccount", user.getSubAccount());
        bodyObj.put("companyName", user.getCompanyName());
        bodyObj.put("subAccountName", user.getRealname());
        bodyObj.put("msgId", imMessage.getId());

        JSONObject recordObj = new JSONObject();
        recordObj.put("content", imMessage.getMessageContent());

        bodyObj.put("record", recordObj);

        return bodyObj;
    }


    private void buildkefuSuccess(String userId, String kefuId) {
        String keFuGroupId = KE_FU_GROUP + "_" + userId + "_" + kefuId;
        redisUtil.set("srm:im:kefu_user_group_id:" + userId + "_" + kefuId, keFuGroupId, 20 * 60L);
        WsResultPackets wsResult = new WsResultPackets();
        wsResult.setMsgType("request_kefu_success_notify_to_kefu");
        WsMessageDataPackets message = new WsMessageDataPackets();
        message.setMessageToId(kefuId);
        message.setKefuGroupId(keFuGroupId);
        message.setId(IdWorker.getIdStr());
        message.setMessageFromId(userId);
        message.setMessageContent("用户已进入会话中");
        wsResult.setData(message);
        message.setMessageChatType("kefu");
        ImSender.sendToUserChannelContext(kefuId, TioConfigConstant.tioServerConfig,
                buildImPacket(wsResult, message));


        wsResult.setMsgType("request_kefu_success_notify_to_user");
        WsMessageDataPackets message1 = new WsMessageDataPackets();
        message1.setId(IdWorker.getIdStr());
        message1.setMessageToId(userId);
        message1.setKefuGroupId(keFuGroupId);
        message1.setMessageFromId(kefuId);
        message1.setMessageContent("客服已进入会话中");
        wsResult.setData(message1);
        ImSender.sendToUserChannelContext(userId, TioConfigConstant.tioServerConfig,
                buildImPacket(wsResult, message1));

        RBucket<String> bucket = redissonClient.getBucket("srm:im:kefu:timeout:" + userId);
        bucket.set(kefuId);

        Instant expireAt = Instant.now().plusSeconds(120);
        bucket.expire(expireAt);

        redisUtil.set("srm:im:kefu:kefu_on_chat:user:" + userId, kefuId, 20 * 60L);
        redisUtil.set("srm:im:kefu:kefu_on_chat:kefu:" + kefuId, userId, 20 * 60L);

    }

}
