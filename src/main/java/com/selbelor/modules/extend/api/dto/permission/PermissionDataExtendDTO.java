/*
 * Holds one data-permission entry: the sub-account and user it belongs to, a business type, and a
 * field, value and operation. Chained Lombok setters return the object, so calls can be strung
 * together.
 */
package com.selbelor.modules.extend.api.dto.permission;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PermissionDataExtendDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
	/**
	 * 子账号ID
	 */
	private String subAccount;
	/**
	 * 员工（用户）ID
	 */
	private String userId;
	/**
	 * 业务类型
	 */
	private String businessType;
	/**
	 * 数据项字段
	 */
	private String permissionField;
	/**
	 * 数据项值
	 */
	private String permissionValue;
	/**
	 * 数据项操作
	 */
	private String operation;
}
