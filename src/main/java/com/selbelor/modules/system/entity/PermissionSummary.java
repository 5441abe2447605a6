/*
 * Maps one row of the permission_summary table with MyBatis-Plus, and Lombok generates the
 * accessors. Because of @Accessors(chain = true), setters return the object itself, so calls can
 * be chained. Fields with a @TableField column name are stored. The four fields marked exist =
 * false (role name, role code, permission field and permission value) are not columns and are
 * never written to the table. Some fields carry @Dict, whose dicCode expressions refer to the
 * field's own value through placeholders such as ${orgCode}. Fields with @KeyWord or @SrmLength
 * carry the extra markers and length caps those annotations declare.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 权限总览
 */
@Data
@Accessors(chain = true)
@TableName("permission_summary")
@ApiModel(value="permission_summary对象", description="权限总览")
public class PermissionSummary extends BaseEntity {
	/**
	 * Fixed serialization version identifier for this class.
	 */
	private static final long serialVersionUID = 1L;
	
	/**子账号*/
	@ApiModelProperty(value = "子账号",position = 2)
	@TableField(value = "sub_account")
	@SrmLength(max = 100)
	@KeyWord
	private String subAccount;
	
	/**用户id*/
	@ApiModelProperty(value = "用户id",position = 3)
	@TableField(value = "user_id")
	@SrmLength(max = 50)
	private String userId;
	
	/**用户名称*/
	@ApiModelProperty(value = "用户名称",position = 4)
	@TableField(value = "realname")
	@SrmLength(max = 100)
	@KeyWord
	private String realname;
	
	/**公司编码*/
	@ApiModelProperty(value = "公司编码",position = 5)
	@TableField(value = "belong_org_code")
	@SrmLength(max = 100)
	@Dict(dicCode = "id = '${belongOrgCode}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	private String belongOrgCode;
	
	/**公司编码*/
	@ApiModelProperty(value = "公司编码",position = 5)
	@TableField(value = "belong_org_codes")
	private String belongOrgCodes;
	
	/**公司名称*/
	@ApiModelProperty(value = "公司名称",position = 6)
	@TableField(value = "belong_org_name")
	@SrmLength(max = 100)
	private String belongOrgName;
	
	/**部门code*/
	@ApiModelProperty(value = "部门code",position = 7)
	@TableField(value = "org_codes")
	private String orgCodes;
	
	/**部门code*/
	@ApiModelProperty(value = "部门code",position = 7)
	@TableField(value = "org_code")
	@SrmLength(max = 100)
	@Dict(dicCode = "id = '${orgCode}'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	private String orgCode;
	
	/**部门名称*/
	@ApiModelProperty(value = "部门名称",position = 8)
	@TableField(value = "org_name")
	@SrmLength(max = 100)
	private String orgName;
	
	/**状态(1：正常 2：冻结 ）*/
	@ApiModelProperty(value = "状态(1：正常 2：冻结 ）",position = 9)
	@TableField(value = "status")
	@SrmLength(max = 10)
	@Dict(dicCode = "user_status")
	private String status;
	
	/**角色*/
	@ApiModelProperty(value = "角色",position = 10)
	@TableField(value = "group_role")
	private String groupRole;
	
	/**角色id*/
	@ApiModelProperty(value = "角色id",position = 11)
	@TableField(value = "group_role_id")
	private String groupRoleId;
	
	/**数据权限*/
	@ApiModelProperty(value = "数据权限",position = 12)
	@TableField(value = "data_permission")
	private String dataPermission;
	
	/**数据权限id*/
	@ApiModelProperty(value = "数据权限id",position = 13)
	@TableField(value = "data_permission_id")
	private String dataPermissionId;
	
	/**菜单权限*/
	@ApiModelProperty(value = "菜单权限",position = 14)
	@TableField(value = "menu_permission")
	private String menuPermission;
	
	/**菜单权限id*/
	@ApiModelProperty(value = "菜单权限id",position = 15)
	@TableField(value = "menu_permission_id")
	private String menuPermissionId;
	
	/**数据权限中的业务类型*/
	@ApiModelProperty(value = "数据权限中的业务类型",position = 15)
	@TableField(value = "business_types")
	private String businessTypes;
	
	/**角色名称*/
	@TableField(exist =  false)
	private String roleName;
	
	/**角色code*/
	@TableField(exist =  false)
	private String roleCode;

	/**权限字段*/
	@Dict(dicCode = "srmPermissionField")
	@TableField(exist =  false)
	private String permissionField;

	/**权限值*/
	@TableField(exist =  false)
	private String permissionValue;

	
}
