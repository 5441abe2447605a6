/*
 * Holds one im message record for transfer: receiver and sender ids, send time, content, chat
 * type, status and message type, plus realname, elsAccount, subAccount and a group chat avatar.
 * Lombok @Data generates getters, setters, equals, hashCode and toString over every field.
 */
package com.selbelor.modules.im.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * im消息记录表
 */
@Data
public class ImMessageVO implements Serializable{
    /**
     * Fixed at 1, so serialized instances stay readable only while this value is left unchanged.
     */
    private static final long serialVersionUID = 1L;



    /**
     * Record identifier; like every other field, it takes part in the generated equals and
     * hashCode.
     */
    private String id;

    /** 消息接收Id */
    private String messageToId;

    /** 消息发送Id */
    private String messageFromId;

    /** 消息发送时间 */
    private Date messageSendTime;

    /** 消息内容 */
    private String messageContent;

    /** 聊天类型 */
    private String messageChatType;

    /** 消息状态 */
    private String messageStatus;

    /** 真实姓名 */
    private String realname;

    /** 企业账号 */
    private String elsAccount;

  /** 子账号 */
    private String subAccount;

    /** 群聊头像 */
    private String groupChatHeadPortrait;

     /** 消息类型 */
    private String messageType;
}
