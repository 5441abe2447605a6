/*
 * Maps one row of the sale_barcode_pool_head table to a MyBatis-Plus entity. Each field binds to
 * the column named in its @TableField and carries an Excel header and an OpenAPI description.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString, and callSuper =
 * false leaves BaseHeadEntity's fields out of equals and hashCode, so two heads that differ only
 * in inherited fields compare equal.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: sale_barcode_pool_head对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_barcode_pool_head")
@Tag(name = "sale_barcode_pool_head对象", description = "销售条码库头表")
public class SaleBarcodePoolHead extends BaseHeadEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Holds a relation id as a plain string of at most 50 characters; nothing in this class links
	 * it to another entity.
	 */
	@Excel(name = "关联id", width = 15)
	@TableField(value = "relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
	private String relationId;

	@Excel(name = "采购方账号", width = 15)
	@TableField(value = "to_els_account")
	@Schema(description = "采购方账号")
	@SrmLength(max = 50)
	private String toElsAccount;

	@Excel(name = "供应商ERP编码", width = 15)
	@TableField(value = "supplier_code")
	@Schema(description = "供应商ERP编码")
	@SrmLength(max = 100)
	private String supplierCode;

	@Excel(name = "供应商名称", width = 15)
	@TableField(value = "supplier_name")
	@Schema(description = "供应商名称")
	@SrmLength(max = 100)
	private String supplierName;

	@Excel(name = "原信息", width = 15)
	@TableField(value = "original_barcode")
	@Schema(description = "原信息")
	@SrmLength(max = 100)
	private String originalBarcode;

	@Excel(name = "条码", width = 15)
	@TableField(value = "barcode")
	@Schema(description = "条码")
	@SrmLength(max = 100)
	@KeyWord
	private String barcode;

	@Excel(name = "条码编号", width = 15)
	@TableField(value = "info_number")
	@KeyWord
	@Schema(description = "条码编号")
	@SrmLength(max = 100)
	@BusinessNumber
	private String infoNumber;

	@Excel(name = "规则编号", width = 15)
	@TableField(value = "rule_code")
	@Schema(description = "规则编号")
	@SrmLength(max = 100)
	@KeyWord
	private String ruleCode;

	/**
	 * ruleId (max 50) sits beside ruleCode (max 100), and this class does not keep the two in
	 * step.
	 */
	@Excel(name = "规则id", width = 15)
	@TableField(value = "rule_id")
	@Schema(description = "规则id")
	@SrmLength(max = 50)
	private String ruleId;

	@Excel(name = "状态", width = 15)
	@TableField(value = "status")
	@Schema(description = "状态")
	@Dict("srmEnabledStatus")
	@SrmLength(max = 100)
	private String status;

	/**
	 * Allowed print copies; a boxed Integer, so it is null when the column is null and must be
	 * null-checked before arithmetic.
	 */
	@Excel(name = "允许打印份数", width = 15)
	@TableField(value = "print_number")
	@Schema(description = "允许打印份数")
	@SrmLength(max = 11)
	private Integer printNumber;

	/**
	 * Copies already printed, also a nullable Integer; compare it with printNumber only after both
	 * are null-checked.
	 */
	@Excel(name = "已打印份数", width = 15)
	@TableField(value = "printed_number")
	@Schema(description = "已打印份数")
	@SrmLength(max = 11)
	private Integer printedNumber;

	/**
	 * The Java name is used but the column is is_used, so Lombok generates getUsed and setUsed;
	 * the value is tied to the yn dictionary.
	 */
	@Excel(name = "是否使用", width = 15)
	@TableField(value = "is_used")
	@Schema(description = "是否使用")
	@Dict("yn")
	@SrmLength(max = 100)
	private String used;

	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	private String remark;

	/**
	 * fbk1 to fbk10 are generic spare string columns of at most 100 characters each, and this
	 * class gives none of them a fixed meaning.
	 */
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**
	 * Extension field, limited to 100 characters like the fbk columns.
	 */
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private String extendField;

}
