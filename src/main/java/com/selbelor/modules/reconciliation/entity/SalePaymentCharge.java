/*
 * Holds one deduction line of a sales payment: its links to a head record and to payment
 * application, reconciliation and deduction numbers, plus a tax-inclusive amount, deduction type,
 * reason and free fields, each mapped to a column of table sale_payment_charge. Lombok generates
 * getters and setters, and with chain = true each setter returns this, so calls can be chained.
 * Equality and hash code use only the fields declared here, not inherited ones, so two instances
 * that differ only in BaseEntity fields compare equal, which matters in sets and map keys. Each
 * SrmLength annotation pairs a maximum length with a title and i18n key, and deductionType is tied
 * to the srmDeductType dictionary.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: sale_payment_charge
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_payment_charge")
@ApiModel(value="sale_payment_charge对象", description="销售付款账扣明细表")
public class SalePaymentCharge  extends BaseEntity {
	
	/**
	 * Fixed so the serialization version stays the same when fields are added or removed; if it
	 * were left out, the JVM would derive a value from the class shape, and any field change would
	 * stop earlier serialized instances from being read back.
	 */
	private static final long serialVersionUID = 1L;

	
	/**关联id*/
	@ApiModelProperty(value = "relationId", position = 2)
	@TableField("relation_id")
	@SrmLength(max = 50, scopeTitle = "关联id",scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
	private String relationId;
	/**业务账号(采购账号)*/
	@ApiModelProperty(value = "业务账号(采购账号)", position = 3)
	@TableField("bus_account")
	@SrmLength(max = 50, scopeTitle = "业务账号",scopeI18key = "i18n_field_busAccount")
	private String busAccount;
	/**采购ELS号*/
	@ApiModelProperty(value = "采购ELS号", position = 4)
	@TableField("to_els_account")
	@SrmLength(max = 50, scopeTitle = "采购ELS号", scopeI18key = "i18n_title_purchaseEsNo")
	private String toElsAccount;
	/**头id*/
	@ApiModelProperty(value = "headId", position = 5)
	@TableField("head_id")
	@SrmLength(max = 50, scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
	private String headId;
	/**付款申请单号*/
	@ApiModelProperty(value = "付款申请单号", position = 6)
	@TableField("payment_apply_number")
	@SrmLength(max = 100, scopeTitle = "付款申请编号",scopeI18key = "i18n_field_BVUVAy_a937902b")
	private String paymentApplyNumber;
	/**申请行号*/
	@ApiModelProperty(value = "申请行号", position = 7)
	@TableField("item_number")
	@SrmLength(max = 100, scopeTitle = "行号",scopeI18key = "i18n_massProdPpapItemListf87c_rowNumber")
	private String itemNumber;
	/**对账单号*/
	@ApiModelProperty(value = "对账单号", position = 8)
	@TableField("reconciliation_number")
	@SrmLength(max = 100, scopeTitle = "对账单号",scopeI18key = "i18n_field_reconciliationNumber")
	private String reconciliationNumber;
	/**扣款单号*/
	@ApiModelProperty(value = "扣款单号", position = 9)
	@TableField("voucher_number")
	@SrmLength(max = 100, scopeTitle = "扣款单号",scopeI18key = "i18n_title_deductionNumber")
	private String voucherNumber;
	/**含税金额*/
	@ApiModelProperty(value = "含税金额", position = 10)
	@TableField("total_amount")
	@SrmLength(max = 12,scopeTitle = "含税金额",scopeI18key = "i18n_title_amountIncludTax")
	private BigDecimal totalAmount;
	/**扣款类型(扣款项:账扣、票扣,根据类型计算头票扣总金额和账扣总金额)*/
	@ApiModelProperty(value = "扣款类型(扣款项:账扣、票扣,根据类型计算头票扣总金额和账扣总金额)", position = 11)
	@TableField("deduction_type")
	@Dict(dicCode = "srmDeductType")
	@SrmLength(max = 100, scopeTitle = "扣款类型",scopeI18key = "i18n_field_deductType")
	private String deductionType;
	/**扣款原因*/
	@ApiModelProperty(value = "扣款原因", position = 12)
	@TableField("deductions_reason")
	@SrmLength(max = 1000, scopeTitle = "扣款原因",scopeI18key = "i18n_field_deductReason")
	private String deductionsReason;
	/**扣款说明*/
	@ApiModelProperty(value = "扣款说明", position = 13)
	@TableField("deductions_instructions")
	@SrmLength(max = 100, scopeTitle = "扣款说明",scopeI18key = "i18n_field_deductInstruction")
	private String deductionsInstructions;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 14)
	@TableField("remark")
	@SrmLength(max = 1000, scopeTitle = "备注",scopeI18key = "i18n_field_remark")
	private String remark;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 15)
	@TableField("extend_fields")
	private String extendFields;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 16)
	@TableField("fbk1")
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 17)
	@TableField("fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 18)
	@TableField("fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 19)
	@TableField("fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 20)
	@TableField("fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 21)
	@TableField("fbk6")
	@SrmLength(max = 100, scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 22)
	@TableField("fbk7")
	@SrmLength(max = 100, scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 23)
	@TableField("fbk8")
	@SrmLength(max = 100, scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 24)
	@TableField("fbk9")
	@SrmLength(max = 100, scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 25)
	@TableField("fbk10")
	@SrmLength(max = 100, scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;
	
}
