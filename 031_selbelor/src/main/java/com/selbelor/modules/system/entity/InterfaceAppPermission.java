/*
 * Links one application (appId) to one interface code in els_app_permission, scoped by the tenant
 * column els_account. It implements Serializable directly instead of extending the base entity, so
 * it declares its own id. @TableId with ASSIGN_ID lets MyBatis-Plus fill that id on insert when it
 * is null. @Data's equals compares all four fields, since no @EqualsAndHashCode overrides it.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * @Description: 应用权限管理
 */
@Data
@TableName("els_app_permission")
@ApiModel(value = "els_app_permission对象", description = "应用权限管理")
@Accessors(chain = true)
public class InterfaceAppPermission implements Serializable {
    /**
     * Fixed so serialized instances stay readable when this class gains fields.
     */
    private static final long serialVersionUID = 1L;

    /**ID*/
    @TableId(type = IdType.ASSIGN_ID)
    @ApiModelProperty(value = "ID",position = 1)
    private String id;

    /**租户ID*/
    @ApiModelProperty(value = "租户ID", hidden = true)
    @TableField("els_account")
    private String elsAccount;

    /**应用id*/
    @ApiModelProperty(value = "应用id", position = 2)
    @TableField("app_id")
    private String appId;

    /**接口编号*/
    @ApiModelProperty(value = "接口编号", position = 3)
    @TableField("interface_code")
    private String interfaceCode;
}
