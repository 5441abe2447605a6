package com.selbelor.modules.im.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: im_user_group 用户的好友分组
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("im_user_group")
public class ImUserGroup extends BaseEntity {

    /**
     * Groups belong to userId. groupSort orders one user's groups in the friend list.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    @TableField(value = "user_id")
    private String userId;

    /**
     * 分组名
     */
    @TableField(value = "group_name")
    private String groupName;

    /**
     * 排序
     */
    @TableField(value = "group_sort")
    private Integer groupSort;
}
