package com.selbelor.modules.im.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 群消息的未读用户：一条群消息对一个成员未读时一行，阅读后删除
 */
@Data
@TableName("im_group_message_user")
public class ImGroupMessageUser implements Serializable {

    /**
     * Rows exist only while a message is unread, so counting one user's rows in a group gives that
     * user's unread count.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @TableId(type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 群ID
     */
    @TableField(value = "group_id")
    private String groupId;

    /**
     * 未读用户ID
     */
    @TableField(value = "user_id")
    private String userId;

    /**
     * 消息ID
     */
    @TableField(value = "message_id")
    private String messageId;

    /**
     * 状态：1 未读
     */
    @TableField(value = "status")
    private Integer status;
}
