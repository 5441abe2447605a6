/*
 * Maps one row of the els_permission_data table to a MyBatis-Plus entity that ties a permission
 * group, sub-account and user to a business type, a permission field and a permission value, plus
 * two columns coded with the yn dictionary. Lombok generates accessors, equals, hashCode and
 * toString; setters return the instance for chaining, and equality ignores fields inherited from
 * BaseEntity. Each @TableField names its column explicitly, so is_operation and is_auto_relation
 * map onto operation and autoRelation without the is_ prefix. For subAccount, the @Dict annotation
 * reads realname from els_subaccount_info using a condition templated on subAccount and
 * elsAccount. Most fields carry a 50 or 100 limit through @SrmLength, but permissionFieldName and
 * autoRelation carry none.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_permission_data
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_permission_data")
@ApiModel(value = "els_permission_data对象", description = "账号权限")
public class PermissionData extends BaseEntity {
    /**
     * Fixed serialization version id; keep it unchanged so that instances serialized earlier still
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    /** 分组ID */
    @ApiModelProperty(value = "分组ID", position = 2)
    @TableField("group_id")
    @SrmLength(max = 50, scopeTitle = "分组ID", scopeI18key = "")
    private String groupId;
    /** 子账号 */
    @ApiModelProperty(value = "子账号", position = 2)
    @TableField("sub_account")
    @Dict(dicCode = "sub_account = '${subAccount}' and els_account = '${elsAccount}'", dictTable = "els_subaccount_info", dicText = "realname")
    @SrmLength(max = 50, scopeTitle = "子账号", scopeI18key = "i18n_field_elsSubAccount")
    private String subAccount;
    /** 账号ID */
    @ApiModelProperty(value = "账号ID", position = 2)
    @TableField("user_id")
    @SrmLength(max = 50, scopeTitle = "账号ID", scopeI18key = "i18n_column_HS1PSf1z")
    private String userId;
    /** 业务类型 */
    @ApiModelProperty(value = "业务类型", position = 3)
    @TableField("business_type")
    @Dict(dicCode = "permissionScope")
    @SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "i18n_field_busType")
    private String businessType;
    /** 权限字段 */
    @ApiModelProperty(value = "权限字段", position = 4)
    @TableField("permission_field")
    @Dict(dicCode = "srmPermissionField")
    @SrmLength(max = 100, scopeTitle = "权限字段", scopeI18key = "i18n_field_permissionField")
    private String permissionField;
    /** 权限字段名称 */
    @ApiModelProperty(value = "权限名称", position = 4)
    @TableField("permission_field_name")
    @Dict(dicCode = "srmPermissionField")
    private String permissionFieldName;
    /** 权限值 */
    @ApiModelProperty(value = "权限值", position = 5)
    @TableField("permission_value")
    @SrmLength(max = 100, scopeTitle = "权限值", scopeI18key = "i18n_field_permissionValue")
    private String permissionValue;
    /** 操作权限 */
    @ApiModelProperty(value = "操作权限", position = 7)
    @TableField("is_operation")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "操作权限", scopeI18key = "i18n_field_operation")
    private String operation;

    /** 关联用户组织 */
    @ApiModelProperty(value = "关联用户组织", position = 7)
    @TableField("is_auto_relation")
    @Dict(dicCode = "yn")
    private String autoRelation;
}
