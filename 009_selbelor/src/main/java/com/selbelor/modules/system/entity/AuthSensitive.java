/*
 * MyBatis-Plus entity for table els_auth_sensitive that pairs a role id with an authorization key;
 * each field carries its column name, Excel heading and Swagger description.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors, and chain = true makes each setter return this so calls can be
 * chained.
 */
@Data
@Accessors(chain = true)
@TableName("els_auth_sensitive")
@ApiModel(value = "els_auth_sensitive对象", description = "角色敏感字段属性")
public class AuthSensitive extends BaseEntity{
    private static final long serialVersionUID = 1L;
    /** 授权key */
    @Excel(name = "授权key", width = 15)
    @TableField(value = "auth_value")
    @ApiModelProperty(value = "授权key", position = 7)
    private String authValue;

    /** 角色ID */
    @Excel(name = "角色id", width = 15)
    @TableField(value = "role_id")
    @ApiModelProperty(value = "角色id", position = 8)
    private String roleId;

    /**
     * Needed because declaring the three-argument constructor removes Java's implicit no-argument
     * one.
     */
    public AuthSensitive() {
    }

    /**
     * The third argument is stored as authValue, so callers pass the permission key there.
     */
    public AuthSensitive(String elsAccount, String roleId, String permissionId) {
        this.roleId = roleId;
        this.authValue = permissionId;
    }

}
