/*
 * Entity for the els_permission_data table. One row ties a sub-account and its user id to a
 * business type, a permission field and that field's value, with a flag for operation rights.
 * Lombok supplies getters, chained setters and toString, while equals and hashCode skip the
 * inherited BaseEntity fields. MyBatis-Plus maps each field to the column named in its
 * @TableField.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @desc   账号权限
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_permission_data")
@ApiModel(value="els_permission_data对象", description="账号权限")
@Accessors(chain = true)
@ToString
public class PermissionData extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**子账号*/
    @Excel(name = "子账号", width = 15)
    @ApiModelProperty(value = "子账号", position = 2)
    @TableField("sub_account")
    @Dict(dicCode = "sub_account = '${subAccount}' and els_account = '${elsAccount}'"
            , dictTable = "els_subaccount_info",dicText = "realname")
    private java.lang.String subAccount;

    /**子账号ID*/
    @ApiModelProperty(value = "账号ID", position = 2)
    @TableField("user_id")
    private java.lang.String userId;

    /**业务类型*/
    @Excel(name = "业务类型", width = 15)
    @ApiModelProperty(value = "业务类型", position = 3)
    @TableField("business_type")
    @Dict(dicCode = "srmBusinessType")
    private java.lang.String businessType;

    /**权限字段*/
    @Excel(name = "权限字段", width = 15)
    @ApiModelProperty(value = "权限字段", position = 4)
    @TableField("permission_field")
    @Dict(dicCode = "srmPermissionField")
    private java.lang.String permissionField;

    /**权限值*/
    @Excel(name = "权限值", width = 15)
    @ApiModelProperty(value = "权限值", position = 5)
    @TableField("permission_value")
    private java.lang.String permissionValue;

    /**操作权限*/
    @Excel(name = "操作权限", width = 15)
    @ApiModelProperty(value = "操作权限", position = 7)
    @TableField("is_operation")
    @Dict(dicCode = "yn")
    private java.lang.String operation;

}
