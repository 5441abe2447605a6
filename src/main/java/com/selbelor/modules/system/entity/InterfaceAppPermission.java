/*
 * Holds one row of els_app_permission, pairing an appId with an interface code, name and
 * description. It does not extend BaseEntity, so it declares its own id, which MyBatis-Plus
 * assigns on insert when left null (ASSIGN_ID). It also declares elsAccount, which is hidden from
 * the Schema and marked by FieldFill.INSERT for MyBatis-Plus's insert-time fill through a
 * MetaObjectHandler. Lombok's equals compares all six fields, id included.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 应用权限管理
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@TableName("els_app_permission")
@Tag(name = "els_app_permission对象", description = "应用权限管理")
public class InterfaceAppPermission implements Serializable {

    /**
     * Declared here because the class implements Serializable directly; keeping it at 1 lets
     * earlier serialized instances still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    @TableId(type = IdType.ASSIGN_ID)
    @Schema(description = "ID")
    private String id;
    /**
     * 租户ID
     */
    @Schema(description = "租户ID", hidden = true)
    @TableField(value = "els_account", fill = FieldFill.INSERT)
    private String elsAccount;
    /**
     * 应用id
     */
    @Schema(description = "应用id")
    @TableField(value = "app_id")
    private String appId;
    /**
     * 接口编号
     */
    @Schema(description = "接口编号")
    @TableField(value = "interface_code")
    private String interfaceCode;
    /**
     * 接口名称
     */
    @TableField(value = "interface_name")
    @Schema(description = "接口名称")
    private String interfaceName;
    /**
     * 接口描述
     */
    @TableField(value = "interface_desc")
    @Schema(description = "接口描述")
    private String interfaceDesc;
}
