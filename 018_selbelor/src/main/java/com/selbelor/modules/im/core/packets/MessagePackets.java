/*
 * Serializable data holder for one chat message, covering its parties, send time, content, chat
 * type, status and undo state. Lombok generates getters, setters, toString and equals/hashCode
 * over every field. Because msgId is marked @TableField(exist = false), MyBatis-Plus does not map
 * it to a column, so it lives only in memory.
 */
package com.selbelor.modules.im.core.packets;

import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * entity类
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode
public class MessagePackets implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    private String id;
    /**
     * 消息接收方ID
     */
    private String messageToId;
    /**
     * 消息发送方ID
     */
    private String messageFromId;
    /**
     * 消息发送时间
     */
    private Date messageSendTime;
    /**
     * 消息内容
     */
    private String messageContent;
    /**
     * 消息聊天类型 （group 群 friend 好友）
     */
    private String messageChatType;
    /**
     * 消息状态
     */
    private String messageStatus;
    /**
     * 消息类型
     */
    private String messageType;
    /**
     * 消息撤销状态
     */
    private int messageUndoStatus;
    /**
     * IM服务端消息id
     */
    @TableField(exist = false)
    private Integer msgId;
    /**
     * 是否机器人自动回复
     */
    private String messageReplyByRobot;

}
