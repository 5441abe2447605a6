/*
 * Describes one sensitive field within a permission group and business type, with its mask type,
 * remark and five spare strings. Setters return this for chaining, and equals and hashCode compare
 * only these fields, not the BaseDTO ones.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 敏感权限配置表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class PermissionSensitiveFieldDTO extends BaseDTO {

	/**
	 * Keep fixed so earlier serialized copies still deserialize.
	 */
	private static final long serialVersionUID = 1L;



	/**权限编号(字典:ecmp_account_data_permission_group_num)*/
	private String groupId;
	/**业务类型*/
	private String businessType;
	/**字段编号*/
	private String fieldCode;
	/**字段名*/
	private String fieldName;
	/**mask掩码**/
	private String replaceType ;
	/**字段描述*/
	private String remark;
	/**备用字段1*/
	private String fbk1;
	/**备用字段2*/
	private String fbk2;
	/**备用字段3*/
	private String fbk3;
	/**备用字段4*/
	private String fbk4;
	/**备用字段5*/
	private String fbk5;

}
