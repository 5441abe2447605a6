package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_user_permission_group 用户与数据权限组关系
 */
@TableName("els_user_permission_group")
@ApiModel(value = "els_user_permission_group对象", description = "用户数据权限组")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class UserPermissionGroup extends BaseEntity {

    /**
     * Fixed serial version for serialized rows.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "用户ID", position = 2)
    @TableField(value = "user_id")
    private String userId;

    /**
     * Many-to-many link: a user's groups are all rows with their userId, and a group's users are
     * all rows with its groupId.
     */
    @ApiModelProperty(value = "权限组ID", position = 3)
    @TableField(value = "group_id")
    private String groupId;
}
