/*
 * Maps one row of the els_permission_data table, an entry that ties a sub-account and user ID to a
 * permission field, its display name and a value under a business type, linked to a group by both
 * groupId and groupCode. Most string columns carry @SrmLength limits with an i18n key and title
 * alongside the maximum, and @Dict marks the business type and the two yes/no flags. Lombok @Data
 * supplies accessors and equality.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**   
 * @Description: 账号数据权限
 */
@Data
@TableName("els_permission_data")
@Tag(name="els_permission_data对象", description="账号权限")
public class PermissionData extends BaseEntity {
	
	/**
	 * Fixed serialization version, as in PermissionGroup. Note that the operation and autoRelation
	 * fields map to the is_operation and is_auto_relation columns; they are Strings tied to the
	 * "yn" dictionary rather than booleans. permissionFieldName is the one column here with no
	 * length rule.
	 */
	private static final long serialVersionUID = 1L;

	/**分组ID*/
	@Schema(description = "分组ID")
	@TableField("group_id")
    @SrmLength(max = 50, scopeI18key = "", scopeTitle = "分组ID")
	private java.lang.String groupId;
	/**子账号*/
	@Schema(description = "子账号")
	@TableField("sub_account")
    @SrmLength(max = 50, scopeI18key = "i18n_field_elsSubAccount", scopeTitle = "子账号")
	private java.lang.String subAccount;
	/**账号ID*/
	@Schema(description = "账号ID")
	@TableField("user_id")
    @SrmLength(max = 50, scopeI18key = "i18n_column_HS1PSf1z", scopeTitle = "账号ID")
	private java.lang.String userId;
    /**业务类型*/
    @Schema(description = "业务类型")
    @TableField("business_type")
    @Dict("permissionScope")
    @SrmLength(max = 100, scopeI18key = "i18n_field_busType", scopeTitle = "业务类型")
    private java.lang.String businessType;

	/**权限字段*/
	@Schema(description = "权限字段")
	@TableField("permission_field")
    @SrmLength(max = 100, scopeI18key = "i18n_field_permissionField", scopeTitle = "权限字段")
	private java.lang.String permissionField;

	/**权限名称*/
	@Schema(description = "权限名称")
	@TableField("permission_field_name")
	private java.lang.String permissionFieldName;
	/**权限值*/
	@Schema(description = "权限值")
	@TableField("permission_value")
    @SrmLength(max = 100, scopeI18key = "i18n_field_permissionValue", scopeTitle = "权限值")
	private java.lang.String permissionValue;
	/**分组编码*/
	@Schema(description = "分组编码")
	@TableField("group_code")
    @SrmLength(max = 100, scopeI18key = "i18n_title_blockEncoding", scopeTitle = "分组编码")
	private java.lang.String groupCode;
	/**操作权限*/
	@Schema(description = "操作权限")
	@TableField("is_operation")
	@Dict("yn")
    @SrmLength(max = 100, scopeI18key = "i18n_field_operation", scopeTitle = "操作权限")
	private java.lang.String operation;
	/**关联用户组织*/
	@Schema(description = "关联用户组织")
	@TableField("is_auto_relation")
	@Dict("yn")
	private java.lang.String autoRelation;
}
