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
 * @Description: 快捷应用：用户固定到首页的菜单
 */
@TableName("els_fast_permission")
@ApiModel(value = "els_fast_permission对象", description = "快捷应用")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class FastPermission extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Swagger positions here start at 2 and set the order of properties in the API docs.
     */
    @ApiModelProperty(value = "用户ID", position = 2)
    @TableField(value = "user_id")
    private String userId;

    /**
     * A user's shortcut menus are all rows with their userId, one permissionId per pinned menu.
     */
    @ApiModelProperty(value = "菜单权限ID", position = 3)
    @TableField(value = "permission_id")
    private String permissionId;
}
