/*
 * Maps one row of the mcn_member_trial_permission table through MyBatis-Plus. Each row links a
 * permission id to an els account and tags it with a menu type. Lombok generates the accessors,
 * and @Accessors(chain = true) makes each setter return this, so values can be set in one chained
 * expression.
 */
package com.selbelor.modules.member.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_member_trial_permission
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@TableName("mcn_member_trial_permission")
@ApiModel(value = "mcn_member_trial_permission对象", description = "会员试用权限")
public class MemberTrialPermission {

	private static final long serialVersionUID = 1L;

	@TableField(value = "id")
	private Integer id;

	@ApiModelProperty(value = "permissionId", position = 2)
	@TableField(value = "permission_id")
	private String permissionId;

	@ApiModelProperty(value = "0：一级菜单；1：子菜单 ；2：按钮权限", position = 3)
	@TableField(value = "menu_type")
	private Integer menuType;

	@TableField(value = "els_account")
	private String elsAccount;

}
