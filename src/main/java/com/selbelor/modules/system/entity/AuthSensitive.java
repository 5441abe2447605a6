/*
 * Maps one row of the els_auth_sensitive table, which ties a role id to an authorization key.
 * MyBatis-Plus takes the column names from the field annotations. Lombok generates the accessors,
 * and its setters return the entity so that calls can be chained.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@TableName("els_auth_sensitive")
@Accessors(chain = true)
@ApiModel(value = "els_auth_sensitive对象", description = "角色敏感字段属性")
@EqualsAndHashCode(callSuper=false)
public class AuthSensitive extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**授权key*/
    @TableField("auth_value")
    @ApiModelProperty(value = "授权key", position = 7)
    private String authValue;
    /**角色id*/
    @TableField("role_id")
    @ApiModelProperty(value = "角色id", position = 8)
    private String roleId;

    /**
     * Leaves both fields null; Java adds a no-argument constructor only when none is written, so
     * it must be declared here next to the three-argument one.
     */
    public AuthSensitive() {
    }

    /**
     * The permission id is stored as authValue, so the key recorded for the role is that
     * permission id.
     */
    public AuthSensitive(String elsAccount, String roleId, String permissionId) {
        this.roleId = roleId;
        this.authValue = permissionId;
    }
}
