/*
 * Maps one row of els_permission_data through MyBatis-Plus: a data permission rule tying a group,
 * sub-account and user ID to a business type, a permission field and the value allowed for it,
 * plus two yes/no flags for operation permission and for linking the user's organization. Lombok
 * generates getters, setters that return this for chaining, and equals/hashCode that ignore fields
 * inherited from BaseEntity. Each @Dict annotation names the dictionary its coded value is looked
 * up in; for subAccount the lookup reads realname from els_subaccount_info, with the subAccount
 * and elsAccount values substituted into its condition. @SrmLength declares per-field maximum
 * lengths.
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
 * @Description: 账号数据权限
 */
@TableName("els_permission_data")
@ApiModel(value="els_permission_data对象", description="账号权限")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PermissionData extends BaseEntity {

	/**
	 * A fixed version id keeps serialized instances readable while the field layout stays
	 * compatible; changing it makes previously serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 分组ID
	 */
    @ApiModelProperty(value = "分组ID", position = 2)
    @TableField(value = "group_id")
    @SrmLength(max = 50, scopeTitle = "分组ID", scopeI18key = "")
	private String groupId;

	/**
	 * 子账号
	 */
	@ApiModelProperty(value = "子账号", position = 2)
	@Dict(dictTable = "els_subaccount_info", dicCode = "sub_account = '${subAccount}' and els_account = '${elsAccount}'", dicText = "realname")
	@TableField(value = "sub_account")
	@SrmLength(max = 50, scopeTitle = "子账号", scopeI18key = "i18n_field_elsSubAccount")
	private String subAccount;

    /**
     * 账号ID
     */
    @ApiModelProperty(value = "账号ID", position = 2)
    @TableField(value = "user_id")
	@SrmLength(max = 50, scopeTitle = "账号ID", scopeI18key = "i18n_column_HS1PSf1z")
    private String userId;
    
    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型", position = 3)
    @TableField(value = "business_type")
	@SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "i18n_field_busType")
    @Dict(dicCode = "permissionScope")
    private String businessType ;
    
    
    /**
     * 权限字段
     */
    @ApiModelProperty(value = "权限字段", position = 4)
    @TableField(value = "permission_field")
	@SrmLength(max = 100, scopeTitle = "权限字段",scopeI18key = "i18n_field_permissionField")
    @Dict(dicCode = "srmPermissionField")
    private String permissionField;
    
    @ApiModelProperty(value = "权限名称", position = 4)
    @TableField(value = "permission_field_name")
    @Dict(dicCode = "srmPermissionField")
    private String permissionFieldName;
    
    /**
     * 权限值
     */
    @ApiModelProperty(value = "权限值", position = 5)
    @TableField(value = "permission_value")
	@SrmLength(max = 100, scopeTitle = "权限值", scopeI18key = "i18n_field_permissionValue")
    private String permissionValue;
    
    /**
     * 是否操作权限
     */
    @ApiModelProperty(value = "操作权限", position = 7)
    @TableField(value = "is_operation")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "操作权限", scopeI18key = "i18n_field_operation")
    private String operation;
    
    /**
     * 是否关联用户组织
     */
    @ApiModelProperty(value = "关联用户组织", position = 7)
    @TableField(value = "is_auto_relation")
    @Dict(dicCode = "yn")
    private String autoRelation;
}
