package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description: 用户角色关系
 */
@TableName("els_user_role")
@ApiModel(value = "els_user_role对象", description = "用户角色关系")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
public class UserRole extends BaseEntity {

    /**
     * Fixed serial version; type reads back as null from older data.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "用户ID", position = 2)
    @TableField(value = "user_id")
    private String userId;

    @ApiModelProperty(value = "角色ID", position = 3)
    @TableField(value = "role_id")
    private String roleId;

    /**
     * 同步标记：1新增，0删除，非表字段
     */
    @TableField(exist = false)
    private String type;

    public UserRole(String userId, String roleId) {
        this.userId = userId;
        this.roleId = roleId;
    }
}
