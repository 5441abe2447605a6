/*
 * Maps one row of the els_permission_data table: a grant tying a sub-account and user ID to a
 * business type, a permission field with its value, and a yes/no operation flag. Lombok generates
 * the accessors, and its chained setters return this so calls can be strung together. The Dict
 * annotations attach lookups for display text: dictionary codes for three fields, and a realname
 * lookup in els_subaccount_info for the sub-account.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 账号权限
 */
@Data
@TableName("els_permission_data")
@ApiModel(value = "els_permission_data对象", description = "账号权限")
@Accessors(chain = true)
public class PermissionData extends BaseEntity {

    /**
     * Fixed serialization ID; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    
	/**子账号*/
	@ApiModelProperty(value = "子账号",position = 2)
	@TableField("sub_account")
    @Dict(dicCode = "sub_account = '${subAccount}' and els_account = '${elsAccount}'", dictTable = "els_subaccount_info", dicText = "realname")
	private String subAccount;
	/**账号ID*/
	@ApiModelProperty(value = "账号ID",position = 2)
	@TableField("user_id")
	private String userId;
	/**业务类型*/
	@ApiModelProperty(value = "业务类型",position = 3)
	@TableField("business_type")
    @Dict(dicCode = "srmBusinessType")
	private String businessType;
	/**权限字段*/
	@ApiModelProperty(value = "权限字段",position = 4)
	@TableField("permission_field")
    @Dict(dicCode = "srmPermissionField")
	private String permissionField;
	/**权限值*/
	@ApiModelProperty(value = "权限值",position = 5)
	@TableField("permission_value")
	private String permissionValue;
	/**操作权限*/
	@ApiModelProperty(value = "操作权限",position = 7)
	@TableField("is_operation")
    @Dict(dicCode = "yn")
	private String operation;
	
}
