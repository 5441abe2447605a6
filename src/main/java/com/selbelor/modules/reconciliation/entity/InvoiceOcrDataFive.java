/*
 * Holds one record of recognised road, bridge and vehicle toll invoice data, mapped by
 * MyBatis-Plus to table invoice_ocr_data_five and serialized by fastjson under the snake_case
 * names in each JSONField. Lombok generates accessors whose setters return this for chaining, and
 * equals/hashCode that ignore the fields inherited from BaseEntity. SrmLength caps each string's
 * length for validation, except extendField.
 */
package com.selbelor.modules.reconciliation.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: invoice_ocr_data_five
 */
@Data
@TableName("invoice_ocr_data_five")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "invoice_ocr_data_five对象", description = "过路过桥费发票、汽车通行费")
public class InvoiceOcrDataFive extends BaseEntity {
	/**
	 * Fixed value, so the serialized form stays compatible while the field layout does not change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Capped at 50 characters, half the 100 used by every other length-checked field here.
	 */
	@ApiModelProperty(value = "headId", position = 2)
	@TableField(value = "head_id")
	@JSONField(name = "head_id")
	@SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
	private String headId;

	/**
	 * Code and number are separate columns, each up to 100 characters.
	 */
	@ApiModelProperty(value = "车辆通行费代码", position = 3)
	@TableField(value = "toll_code")
	@JSONField(name = "toll_code")
	@SrmLength(max = 100, scopeTitle = "车辆通行费代码", scopeI18key = "i18n_field_qRecuoo_c7373ee5")
	private String tollCode;

	@ApiModelProperty(value = "车辆通行费号码", position = 4)
	@TableField(value = "toll_number")
	@JSONField(name = "toll_number")
	@SrmLength(max = 100, scopeTitle = "车辆通行费号码", scopeI18key = "i18n_field_qRecuyo_c737dc51")
	private String tollNumber;

	/**
	 * The charge date is kept as raw text, so no date parsing or format check happens in this
	 * class.
	 */
	@ApiModelProperty(value = "收费时间", position = 5)
	@TableField(value = "date")
	@JSONField(name = "date")
	@SrmLength(max = 100, scopeTitle = "收费时间", scopeI18key = "i18n_field_luKI_302118c1")
	private String date;

	/**
	 * Shares its title and i18n key with date, so a length message reads the same for either
	 * field.
	 */
	@ApiModelProperty(value = "收费时间", position = 6)
	@TableField(value = "time")
	@JSONField(name = "time")
	@SrmLength(max = 100, scopeTitle = "收费时间", scopeI18key = "i18n_field_luKI_302118c1")
	private String time;

	/**
	 * The amount is a string, so no numeric parsing or rounding happens here; callers must convert
	 * it.
	 */
	@ApiModelProperty(value = "收费金额", position = 7)
	@TableField(value = "money")
	@JSONField(name = "money")
	@SrmLength(max = 100, scopeTitle = "收费金额", scopeI18key = "i18n_field_luHf_30266aef")
	private String money;

	/**
	 * The seal check result is stored as text rather than a boolean.
	 */
	@ApiModelProperty(value = "发票专用章存在性判断", position = 8)
	@TableField(value = "exist_invoice_seal")
	@JSONField(name = "exist_invoice_seal")
	@SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
	private String existInvoiceSeal;

	/**
	 * fbk1 to fbk5 are generic spare columns, each capped at 100 characters.
	 */
	@ApiModelProperty(value = "备用字段1", position = 9)
	@TableField(value = "fbk1")
	@JSONField(name = "fbk1")
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;

	@ApiModelProperty(value = "备用字段2", position = 10)
	@TableField(value = "fbk2")
	@JSONField(name = "fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;

	@ApiModelProperty(value = "备用字段3", position = 11)
	@TableField(value = "fbk3")
	@JSONField(name = "fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;

	@ApiModelProperty(value = "备用字段4", position = 12)
	@TableField(value = "fbk4")
	@JSONField(name = "fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;

	@ApiModelProperty(value = "备用字段5", position = 13)
	@TableField(value = "fbk5")
	@JSONField(name = "fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;

	/**
	 * Has no SrmLength, so this field alone is not checked for length by that validator.
	 */
	@ApiModelProperty(value = "扩展字段", position = 14)
	@TableField(value = "extend_field")
	@JSONField(name = "extend_field")
	private String extendField;
}
