package com.selbelor.modules.im.core.packets;

import java.io.Serializable;

import lombok.Data;

/**
 * websocket 消息内容：收发双方、内容及发送方的展示信息
 */
@Data
public class WsMessageDataPackets implements Serializable {

    /**
     * messageToId is a user id or a group id depending on messageChatType, so read it together
     * with that type. messageUndoStatus, manualServiceConn and mine are primitives and default to
     * 0 or false when unset, while the String fields default to null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 消息ID（保存后为消息记录ID）
     */
    private String id;

    /**
     * 消息接收人ID（群聊时为群ID）
     */
    private String messageToId;

    /**
     * 消息发送人ID
     */
    private String messageFromId;

    /**
     * 发送时间（毫秒）
     */
    private Long messageSendTime;

    /**
     * 消息内容
     */
    private String messageContent;

    /**
     * 聊天类型：friend 单聊、group 群聊、kefu 客服
     */
    private String messageChatType;

    /**
     * 消息状态
     */
    private String messageStatus;

    /**
     * 消息类型：text、img、audio、file...
     */
    private String messageType;

    /**
     * 撤回状态
     */
    private int messageUndoStatus;

    /**
     * 机器人回复消息：1 是
     */
    private String messageReplyByRobot;

    /**
     * 客户端未保存时的临时消息ID
     */
    private String unSaveMessageId;

    /**
     * 保存后的消息ID（撤回用）
     */
    private String undoMessageId;

    /**
     * 客服会话群ID
     */
    private String kefuGroupId;

    /**
     * 是否已接入人工客服
     */
    private boolean manualServiceConn;

    /**
     * 是否本人发出
     */
    private boolean mine;

    /**
     * 发送人姓名
     */
    private String realname;

    /**
     * 发送人头像
     */
    private String headPortrait;

    /**
     * 发送人租户
     */
    private String elsAccount;

    /**
     * 发送人子账号
     */
    private String subAccount;

    /**
     * 发送人公司
     */
    private String companyName;

    /**
     * 群聊名称
     */
    private String groupChatName;
}
