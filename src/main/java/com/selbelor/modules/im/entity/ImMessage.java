package com.selbelor.modules.im.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: IM消息记录
 */
@Data
@TableName("im_message")
public class ImMessage implements Serializable {

    /**
     * messageToId is a user ID in friend and kefu chats but a group ID in group chats, so it only
     * means something together with messageChatType. The send time is read and written as
     * yyyy-MM-dd HH:mm:ss and shown in GMT+8 in JSON.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @TableId(type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 消息接收人ID（群聊为群ID）
     */
    @TableField(value = "message_to_id")
    private String messageToId;

    /**
     * 消息发送人ID
     */
    @TableField(value = "message_from_id")
    private String messageFromId;

    /**
     * 发送时间
     */
    @TableField(value = "message_send_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date messageSendTime;

    /**
     * 消息内容
     */
    @TableField(value = "message_content")
    private String messageContent;

    /**
     * 聊天类型：friend 单聊、group 群聊、kefu 客服
     */
    @TableField(value = "message_chat_type")
    private String messageChatType;

    /**
     * 消息状态
     */
    @TableField(value = "message_status")
    private String messageStatus;

    /**
     * 消息类型：text、img、audio、file...
     */
    @TableField(value = "message_type")
    private String messageType;

    /**
     * 撤回状态：0 正常，1 已撤回
     */
    @TableField(value = "message_undo_status")
    private Integer messageUndoStatus;

    /**
     * 机器人回复消息：1 是
     */
    @TableField(value = "message_reply_by_robot")
    private String messageReplyByRobot;
}
