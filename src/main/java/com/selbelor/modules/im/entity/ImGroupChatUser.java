package com.selbelor.modules.im.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 群聊成员
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("im_group_chat_user")
public class ImGroupChatUser extends BaseEntity {

    /**
     * One row per member of a group. The group ID and user ID together name one membership.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 群ID
     */
    @TableField(value = "group_chat_id")
    private String groupChatId;

    /**
     * 成员用户ID
     */
    @TableField(value = "user_id")
    private String userId;
}
