/*
 * Handles a websocket request to withdraw a chat message the user already sent. doHandler checks
 * the request and loads the stored message through HandlerDbService. It then verifies that the
 * connection's user is the original sender and that the message is less than two minutes old. On
 * success it notifies the connected parties and asks the message service to mark the message
 * withdrawn asynchronously. Group messages go to the sender and then to the group room; friend
 * messages go to the sender and then to the recipient, with different texts. The caller's
 * outputResultMap is changed in place and reused, so each send serializes whatever msg_type and
 * data were set just before it.
 */
package com.selbelor.modules.im.core.tio.handler.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.im.core.ImMessageInfo;
import com.selbelor.modules.im.core.SendInfo;
import com.selbelor.modules.im.core.tio.handler.AbstractConnHandler;
import com.selbelor.modules.im.core.tio.handler.HandlerDbService;
import com.selbelor.modules.im.core.tio.handler.Opt;
import com.selbelor.modules.im.entity.ImChatGroupUser;
import com.selbelor.modules.im.entity.ImMessage;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.tio.core.ChannelContext;
import org.tio.core.Tio;
import org.tio.utils.lock.SetWithLock;
import org.tio.websocket.common.WsRequest;
import org.tio.websocket.common.WsResponse;

@Service
public class UndoMessageHandler extends AbstractConnHandler {

    private static final Logger log = LoggerFactory.getLogger(UndoMessageHandler.class);

    @Autowired
    private HandlerDbService handlerDbService;

    /**
     * Only this type on the incoming message starts a withdrawal; any other type, even with an
     * undoMessageId, falls through and returns null.
     */
    private static final String UNDO_MESSAGE_REQUEST = "undo_message_request";
    private static final String UNDO_MESSAGE_REPLY_ACCEPT = "undo_message_reply_accept";
    private static final String UNDO_MESSAGE_REPLY_REJECT = "undo_message_reply_reject";
    /**
     * Withdrawal window in milliseconds: 2 * 60 * 1000 = 120000, two minutes, matching the "2"
     * passed into the reject text.
     */
    private static final int UNDO_TIME_OUT = 2 * 60 * 1000;

    @Override
    public Opt opt() {
        return Opt.UNDO_MESSAGE_CONN;
    }

    /**
     * Tells only the original sender, never the other party, that the withdrawal was refused. It
     * writes the reject msg_type and a fresh payload into the caller's map; the payload carries
     * the sender, the stored toId, the current time and the undoMessageId so the client can match
     * the reply. If the sender has no open connection nothing is sent, though the map is still
     * left modified.
     */
    private void reject(JSONObject outputResultMap, ImMessage dbMessage, ImMessageInfo message, long now, ChannelContext channelContext){
        outputResultMap.put("msg_type",UNDO_MESSAGE_REPLY_REJECT);
        ImMessageInfo mime_ = new ImMessageInfo();
        mime_.setFromid(dbMessage.getFromId());
        mime_.setId(dbMessage.getToId());
        mime_.setTimestamp(now);
        mime_.setUndoMessageId(message.getUndoMessageId());
        mime_.setContent(I18nUtil.translate("i18n_alert_APXHhGIBRWWWWzsWShqM_7863f854", "当前消息发出已超过${0}分钟，无法撤回", new String[]{"2"}));
        outputResultMap.put("data", mime_);
        SetWithLock<ChannelContext> mimeChannelContextSetWithLock = Tio.getChannelContextsByUserid(channelContext.groupContext, dbMessage.getFromId());
        if(mimeChannelContextSetWithLock==null || mimeChannelContextSetWithLock.size() == 0){
            return;
        }
        WsResponse wsResponse = WsResponse.fromText(outputResultMap.toString(),"utf-8");
        Tio.sendToUser(channelContext.groupContext, dbMessage.getFromId(), wsResponse);
    }

    @Override
    public Object doHandler(JSONObject outputResultMap, SendInfo sendInfo, WsRequest wsRequest, ChannelContext channelContext) {
        ImMessageInfo message = sendInfo.getMessage();
        String type = message.getType();
        // Checked before the type, so any request without a target id is dropped with a warning,
        // whatever its type.
        if(CharSequenceUtil.isEmpty(message.getUndoMessageId())){
            log.warn("# UndoMessageHandler 消息撤回处理器接收到撤回请求数据不规范，缺少要撤回的消息undoMessageId");
            return null;
        }
        if(UNDO_MESSAGE_REQUEST.equals(type)){
            //消息撤回
            ImMessage dbMessage = handlerDbService.getIImMessageService().getById(message.getUndoMessageId());
            if(null==dbMessage){
                log.error("# UndoMessageHandler 当前消息不存在undoMessageId:{}",  message.getUndoMessageId());
                return null;
            }
            //操作用户非消息发送者
            if(!dbMessage.getFromId().equals(channelContext.userid)){
                return null;
            }
            long now = DateUtil.current();
            long diff = now - dbMessage.getSendTime();
            // Example: a message sent 90000 ms ago gives 90000 - 120000 < 0 and is accepted; at
            // 150000 ms the difference is positive, so the request goes to reject and the log
            // shows 150000 / 60000 = 2 minutes by integer division.
            if(diff - UNDO_TIME_OUT  < 0){
                //=================消息撤回分拆================
                if("group".equals(dbMessage.getType())){
                    //群消息（错误可能：整个消息来自 群解散）
                    String  groupId = dbMessage.getToId();
                    //消息发送者操作自己发送的消息
                    outputResultMap.put("msg_type", UNDO_MESSAGE_REPLY_ACCEPT);
                    // Sender's own confirmation; id carries the stored toId, which for a group
                    // message is the group id, so the client knows which conversation to update.
                    ImMessageInfo mime = new ImMessageInfo();
                    mime.setFromid(dbMessage.getFromId());
                    mime.setId(dbMessage.getToId());
                    mime.setTimestamp(now);
                    mime.setUndoMessageId(message.getUndoMessageId());
                    mime.setContent(I18nUtil.translate("i18n_alert_qMrITXH_85cce214", "撤回了一条消息"));
                    outputResultMap.put("data", mime);
                    // Pushes only when the sender has at least one live connection; otherwise this
                    // step is skipped and processing continues.
                    SetWithLock<ChannelContext> mimeChannelContextSetWithLock = Tio.getChannelContextsByUserid(channelContext.groupContext, dbMessage.getFromId());
                    if(mimeChannelContextSetWithLock!=null&&mimeChannelContextSetWithLock.size() !=0){
                        WsResponse wsResponse = WsResponse.fromText(outputResultMap.toString(), "utf-8");
                        Tio.sendToUser(channelContext.groupContext, dbMessage.getFromId(), wsResponse);
                    }
                    //发送给其他用户
                    List<ImChatGroupUser> chatUserList = handlerDbService.getImChatGroupUserServiceImpl().getChatUserByChatId(groupId);
                    // With no members found, the stored message is still marked withdrawn, but no
                    // group broadcast is attempted.
                    if(CollectionUtil.isEmpty(chatUserList)){
                        //群聊不存在或者已经解散（异常逻辑不处理给前端）
                        handlerDbService.getIImMessageService().asyncUndoMessage(dbMessage.getId().toString(), channelContext.userid);
                        return null;
                    }
                    getImUserById(channelContext.userid);

                    mime.setContent(I18nUtil.translate("i18n_alert_qMrITXH_85cce214", "撤回了一条消息"));
                    outputResultMap.put("data", mime);
                    //判断发送者是否在当前房间(不校验)
                    boolean inGroup = Tio.isInGroup(groupId, channelContext);
                    // Binding the sender's current connection makes sure it is a member of the
                    // room that sendToGroup targets.
                    if (!inGroup) {
                        Tio.bindGroup(channelContext, groupId);
                    }
                    WsResponse wsResponse = WsResponse.fromText(outputResultMap.toString(), "utf-8");
                    Tio.sendToGroup(channelContext.groupContext, groupId, wsResponse);
                    // The stored message is changed only on accepted paths and only after the
                    // notifications; reject never touches it.
                    handlerDbService.getIImMessageService().asyncUndoMessage(dbMessage.getId().toString(), channelContext.userid);
                }else if("friend".equals(dbMessage.getType())){
                    //个人消息先撤回给自己
                    outputResultMap.put("msg_type", UNDO_MESSAGE_REPLY_ACCEPT);
                    // A fresh payload for the sender, with a content text different from the one
                    // the friend receives.
                    ImMessageInfo mime = new ImMessageInfo();
                    mime.setFromid(dbMessage.getFromId());
                    mime.setId(dbMessage.getToId());
                    mime.setTimestamp(now);
                    mime.setUndoMessageId(message.getUndoMessageId());
                    mime.setContent(I18nUtil.translate("i18n_alert_LqMrITXH_2265f46c", "您撤回了一条消息"));
                    outputResultMap.put("data", mime);
                    SetWithLock<ChannelContext> mimeChannelContextSetWithLock = Tio.getChannelContextsByUserid(channelContext.groupContext, dbMessage.getFromId());
                    if(mimeChannelContextSetWithLock!=null&&mimeChannelContextSetWithLock.size() != 0){
                        WsResponse wsResponse = WsResponse.fromText(outputResultMap.toString(), "utf-8");
                        Tio.sendToUser(channelContext.groupContext, dbMessage.getFromId(), wsResponse);
                    }
                    //给你聊天的好友撤回消息
                    ImUserDTO  sendUserInfo = getImUserById(channelContext.userid) ;
                    // The friend sees the sender as elsAccount_subAccount in place of ${0}; for
                    // example, accounts A and 01 give A_01. The sender's copy was already
                    // serialized to text, so changing mime's content here does not alter it.
                    mime.setContent(I18nUtil.translate("i18n_alert_WWWWqMrITXH_5b071830", "${0}撤回了一条消息", new String[]{sendUserInfo.getElsAccount() + "_" + sendUserInfo.getSubAccount()}));
                    outputResultMap.put("data", mime);
                    // For a friend message toId is the recipient's user id; an offline recipient
                    // gets nothing, yet the message is still withdrawn below.
                    SetWithLock<ChannelContext> channelContextSetWithLock = Tio.getChannelContextsByUserid(channelContext.groupContext,dbMessage.getToId());
                    if (channelContextSetWithLock != null && channelContextSetWithLock.size() != 0) {
                        WsResponse wsResponse = WsResponse.fromText(outputResultMap.toString(), "utf-8");
                        Tio.sendToUser(channelContext.groupContext, dbMessage.getToId(), wsResponse);
                    }
                    handlerDbService.getIImMessageService().asyncUndoMessage(dbMessage.getId().toString(), channelContext.userid);
                }
            } else{
                log.warn("UndoMessageHandler 消息撤回超过允许撤回的时间，当前消息已发送:{}分", diff / (60 * 1000));
                this.reject(outputResultMap,dbMessage,message,now,channelContext);
            }
        }
        return null;
    }
}
