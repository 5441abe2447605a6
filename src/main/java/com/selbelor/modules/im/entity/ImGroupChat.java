/*
 * Maps one row of the im_group_chat table through MyBatis-Plus on top of BaseEntity, holding the
 * group's name, avatar, owner id, admin value and its business type and number. Fields marked
 * exist = false are not columns, so MyBatis-Plus leaves them out of inserts, updates and generated
 * selects. isMaster, newMsgCount, messageSendTime and messageContent therefore stay null, or 0 for
 * the primitive count, until code sets them. messageSendTime uses the yyyy-MM-dd HH:mm:ss pattern
 * for Jackson (in GMT+8), fastjson and Spring binding.
 */
package com.selbelor.modules.im.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 群聊
 */
@Data
@TableName("im_group_chat")
public class ImGroupChat extends BaseEntity {

    /**
     * Kept fixed so serialized instances still read back after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 群聊名称
     */
    @TableField(value = "group_chat_name")
    @KeyWord
    private String groupChatName;

    /**
     * 群聊头像
     */
    @TableField(value = "group_chat_head_portrait")
    private String groupChatHeadPortrait;

    /**
     * 群主id
     */
    @TableField(value = "group_chat_master_id")
    private String groupChatMasterId;

    /**
     * 群聊管理员
     */
    @TableField(value = "group_chat_admin")
    private String groupChatAdmin;

    /**
     * 业务类型
     */
    @TableField(value = "business_type")
    private String businessType;

    /**
     * 业务单号
     */
    @TableField(value = "business_number")
    private String businessNumber;

    /**
     * 是否群主
     */
    @TableField(exist = false)
    private Boolean isMaster;

    /**
     * 未读消息
     */
    @TableField(exist = false)
    private int newMsgCount;

    /**
     * 消息最后发送时间
     */
    @TableField(exist = false)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date messageSendTime;

    /**
     * 消息最后内容
     */
    @TableField(exist = false)
    private String messageContent;

}
