/*
 * Holds one unit-conversion row as plain data with no logic of its own: a basic quantity and unit,
 * a target quantity and unit, a purchase unit, a numerator and denominator, a default flag, a
 * remark and seventeen free text fields. Lombok generates all accessors, and the three unit fields
 * are tagged for the unitCode dictionary.
 */
package com.selbelor.modules.extend.api.price.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Setters return this, so calls chain, as in new
 * PurchaseInformationRecordsUnitItemDTO().setType(t).setRemark(r); equals and hashCode skip
 * BaseDTO's fields, so two rows differing only in inherited fields compare equal.
 */
@Getter
@Setter
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseInformationRecordsUnitItemDTO extends BaseDTO {

	/**
	 * A pinned id means Java serialization does not derive one from the class shape, so adding or
	 * removing fields keeps the same id.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 明细PK
	 */
	private String relationId;

	/**
	 * 主表ID
	 */
	private String headId;

	/**
	 * 类型
	 */
	private String type;

	/**
	 * 可变单位
	 */
	private String changeUnit;

	/**
	 * 基本数量
	 */
	private BigDecimal basicAmount;

	/**
	 * 基本单位
	 */
	@Dict(dicCode = "unitCode")
	private String basicUnit;

	/**
	 * 目标数量
	 */
	private BigDecimal objectAmount;

	/**
	 * 目标单位
	 */
	@Dict(dicCode = "unitCode")
	private String objectUnit;

	/**
	 * 是否缺省
	 */
	private String isDefault;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 自定义字段1
	 */
	private String fbk1;

	/**
	 * 自定义字段2
	 */
	private String fbk2;

	/**
	 * 自定义字段3
	 */
	private String fbk3;

	/**
	 * 自定义字段4
	 */
	private String fbk4;

	/**
	 * 自定义字段5
	 */
	private String fbk5;

	/**
	 * 自定义字段6
	 */
	private String fbk6;

	/**
	 * 自定义字段7
	 */
	private String fbk7;

	/**
	 * 自定义字段8
	 */
	private String fbk8;

	/**
	 * 自定义字段9
	 */
	private String fbk9;

	/**
	 * 自定义字段10
	 */
	private String fbk10;

	/**
	 * 自定义字段11
	 */
	private String fbk11;

	/**
	 * 自定义字段12
	 */
	private String fbk12;

	/**
	 * 自定义字段13
	 */
	private String fbk13;

	/**
	 * 自定义字段14
	 */
	private String fbk14;

	/**
	 * 自定义字段15
	 */
	private String fbk15;

	/**
	 * 自定义字段16
	 */
	private String fbk16;

	/**
	 * 自定义字段17
	 */
	private String fbk17;
	/**
	 * 采购单位
	 */
	@Dict(dicCode = "unitCode")
	private String purchaseUnit;
	/**
	 * 分子
	 */
	private BigDecimal numerator;
	/**
	 * 分母
	 */
	private BigDecimal denominator;
}
