/*
 * One serializable chat message record: sender, receiver, send time, content, chat type and status
 * fields, with Lombok @Data supplying the accessors. The undo status is a primitive int, so it
 * reads 0 when unset, while the other status fields read null; msgId is marked @TableField(exist =
 * false), so MyBatis-Plus maps no table column to it.
 */
package com.selbelor.modules.im.core.packets;

import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;

import lombok.Data;

@Data
public class MessagePackets implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 主键ID
     */
    private String id;
    /**
     * 消息接收人ID
     */
    private String messageToId;
    /**
     * 消息发送人ID
     */
    private String messageFromId;
    /**
     * 发送时间
     */
    private Long messageSendTime;
    /**
     * 消息内容
     */
    private String messageContent;
    /**
     * 群聊/单聊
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
     * 撤回状态
     */
    private int messageUndoStatus;
    /**
     * 顺序
     */
    @TableField(exist = false)
    private Integer msgId;
    /**
     * 机器人回复消息
     */
    private String messageReplyByRobot;
}
