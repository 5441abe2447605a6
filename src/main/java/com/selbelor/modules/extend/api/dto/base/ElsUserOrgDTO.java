package com.selbelor.modules.extend.api.dto.base;

import com.selbelor.modules.system.entity.SubaccountOrg;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ELS平台用户组织DTO
 *
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class ElsUserOrgDTO extends SubaccountOrg {

	/** 权限部门*/
	private String depart;

	/** 权限部门ID*/
	private String deptId;

}
