/*
 * Carries one material's unit conversion entry: per the field labels, a basic quantity and unit, a
 * target quantity and unit, a conversion unit, a default flag and a remark, tied to records
 * through headId and relationId. Lombok @Data generates the getters and setters.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class PurchaseMaterialUnitExtendDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	@FieldDescribe(name = "headId")
	private String  headId;

	@FieldDescribe(name = "relationId")
	private String  relationId;

	@FieldDescribe(name = "单位类型")
	private String  type;

	@FieldDescribe(name = "基本数量")
	private BigDecimal  basicAmount;

	@FieldDescribe(name = "基本单位")
	private String  basicUnit;

	@FieldDescribe(name = "换转单位")
	private String  changeUnit;

	@FieldDescribe(name = "目标数量")
	private BigDecimal  objectAmount;

	@FieldDescribe(name = "目标单位")
	private String  objectUnit;

	/**
	 * The default flag is held as a String, not a boolean.
	 */
	@FieldDescribe(name = "是否默认")
	private String  isDefault;

	@FieldDescribe(name = "备注")
	private String  remark;

	/**
	 * The only field without a FieldDescribe label.
	 */
	private String materialNumber;
}
