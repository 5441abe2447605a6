/*
 * A MyBatis-Plus entity for the els_permission_data table, where each row links a sub-account and
 * user id to a business type, a permission field with its value, a yes/no operation flag and a
 * source type. Lombok generates getters and setters, and the setters return this so calls can be
 * chained. Fields with @Excel become export columns, so userId is left out of exports. The @Dict
 * on subAccount looks up realname in els_subaccount_info using a condition whose placeholders take
 * the subAccount and elsAccount values. The other @Dict fields resolve their codes through named
 * dictionaries.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: els_permission_data
 */
@TableName("els_permission_data")
@ApiModel(value = "els_permission_data对象", description = "账号权限")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PermissionData extends BaseEntity {
    /**
     * The version is fixed at 1L; changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子账号
     */
    @Excel(name = "子账号", width = 15)
    @ApiModelProperty(value = "子账号", position = 2)
    @TableField(value = "sub_account")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "sub_account = '${subAccount}' and els_account = '${elsAccount}'", dictTable = "els_subaccount_info", dicText = "realname")
    private String subAccount;

    /**
     * 账号ID
     */
    @ApiModelProperty(value = "账号ID", position = 2)
    @TableField(value = "user_id")
    private String userId;

    /**
     * 业务类型
     */
    @Excel(name = "业务类型", width = 15)
    @ApiModelProperty(value = "业务类型", position = 3)
    @TableField(value = "business_type")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "srmBusinessType")
    private String businessType;

    /**
     * 权限字段
     */
    @Excel(name = "权限字段", width = 15)
    @ApiModelProperty(value = "权限字段", position = 4)
    @TableField(value = "permission_field")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "srmPermissionField")
    private String permissionField;

    /**
     * 权限值
     */
    @Excel(name = "权限值", width = 15)
    @ApiModelProperty(value = "权限值", position = 5)
    @TableField(value = "permission_value")
    private String permissionValue;

    /**
     * 操作权限
     */
    @Excel(name = "操作权限", width = 15)
    @ApiModelProperty(value = "操作权限", position = 7)
    @TableField(value = "is_operation")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "yn")
    private String operation;


    /**
     * 来源类型
     */
    @Excel(name = "来源类型", width = 15)
    @ApiModelProperty(value = "来源类型", position = 46)
    @TableField(value = "source_type")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "sourceType")
    private String sourceType;
}
