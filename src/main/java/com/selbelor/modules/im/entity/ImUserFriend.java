package com.selbelor.modules.im.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: im_user_friend 好友关系，按方向各存一行：
 * userGroupId 为 userId 一方的分组，friendGroupId 为 friendId 一方的分组（为空表示申请未同意）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("im_user_friend")
public class ImUserFriend extends BaseEntity {

    /**
     * A friendship is two rows, one per direction. friendGroupId stays null while the request is
     * not yet accepted.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    @TableField(value = "user_id")
    private String userId;

    /**
     * 好友用户ID
     */
    @TableField(value = "friend_id")
    private String friendId;

    /**
     * 用户一方的分组ID
     */
    @TableField(value = "user_group_id")
    private String userGroupId;

    /**
     * 好友一方的分组ID
     */
    @TableField(value = "friend_group_id")
    private String friendGroupId;
}
