/*
 * Holds one sensitive-field setting as strings, with the group and replace type tagged by @Dict
 * codes. Lombok builds chained setters, and an equals and hashCode that cover only these fields
 * and ignore BaseDTO state.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * @Description: 敏感字段信息
 *
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SensitiveFieldDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * 字段编码
	 */
	private String fieldCode;
	/**
	 * 字段名称
	 */
	private String fieldName;
	/**
	 * 字段分组
	 */
	@Dict("sensitiveFieldGroup")
	private String fieldGroup;
	/**
	 * 替换类型
	 */
	@Dict("sensitiveReplaceTypep")
	private String replaceType;
	/**
	 * 备注
	 */
	private String remark;
	private String fbk1;
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;
	
}
