/*
 * Maps one row of the purchase_write_off_record table, which records an amount written off against
 * a payment apply number and a reconciliation number for a supplier account. Each row carries a
 * head id and a relation id, the reconciliation begin and end dates, and the write-off time. It
 * also has a free-form extension string and ten spare fbk text columns. Each TableField annotation
 * ties a field to its column name. The SrmLength annotations declare a maximum length, a display
 * title and an i18n key for each field.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates accessors, toString, equals and hashCode, and chain = true makes each setter
 * return this, so calls can be strung together, as in new
 * PurchaseWriteOffRecord().setHeadId(h).setThisWriteOffAmount(a). Because callSuper is false,
 * equals and hashCode compare only the fields declared in this class and ignore everything
 * inherited from BaseEntity. So two records whose own fields match but whose inherited values
 * differ count as equal, which matters if instances are put in a HashSet or used as map keys.
 * Amounts are BigDecimal, so equality also depends on scale: 10.0 and 10.00 are not equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_write_off_record")
@ApiModel(value = "purchase_write_off_record对象", description = "核销记录表")
public class PurchaseWriteOffRecord extends BaseEntity {
    /**
     * Java serialization checks this fixed value when reading an object back, and a mismatch
     * throws InvalidClassException. Changing it therefore breaks any instances already serialized
     * with the old value. On the date fields, Jackson writes beginDate and endDate in the
     * yyyy-MM-dd pattern at GMT+8, so any time of day is dropped from their JSON. writeOffTime
     * keeps its time down to the second. A value stored as midnight GMT+8 appears as that calendar
     * day, but the same instant read in another zone may show a different day. DateTimeFormat
     * applies the same patterns when Spring binds request parameters.
     */
    private static final long serialVersionUID = 1L;

	/**headId*/
	@ApiModelProperty(value = "headId",position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
	private String headId;

	/**relationId*/
	@ApiModelProperty(value = "relationId",position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id",scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
	private String relationId;

	/**供应商ELS号*/
	@ApiModelProperty(value = "供应商ELS号",position = 4)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50, scopeTitle = "供应商ELS号",scopeI18key = "i18n_field_RdXWWWy_299eb058")
	private String toElsAccount;

    /**本次核销金额*/
    @ApiModelProperty(value = "本次核销金额",position = 5)
    @TableField(value = "this_write_off_amount")
    @SrmLength(max = 12, scopeTitle = "本次核销金额",scopeI18key = "i18n_field_vmnXHf_2582c9a9")
    private BigDecimal thisWriteOffAmount;

	/**付款申请编号*/
	@ApiModelProperty(value = "付款单号",position = 6)
    @TableField(value = "payment_apply_number")
    @SrmLength(max = 100, scopeTitle = "付款申请编号",scopeI18key = "i18n_field_BVUVAy_a937902b")
	private String paymentApplyNumber;

	/**对账单号*/
	@ApiModelProperty(value = "对账单号",position = 7)
    @TableField(value = "reconciliation_number")
    @SrmLength(max = 100, scopeTitle = "对账单号",scopeI18key = "i18n_field_reconciliationNumber")
	private String reconciliationNumber;

	/**对账开始日期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "对账开始日期",position = 8)
    @TableField(value = "begin_date")
	private Date beginDate;

	/**对账结束日期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "对账结束日期",position = 9)
    @TableField(value = "end_date")
	private Date endDate;

	/**付款核销时间*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "付款核销时间",position = 10)
    @TableField(value = "write_off_time")
	private Date writeOffTime;

	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段",position = 11)
    @TableField(value = "extend_fields")
	private String extendFields;

	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 12)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;

	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 13)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;

	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 14)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;

	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 15)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;

	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 16)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;

	/**fbk6*/
	@ApiModelProperty(value = "fbk6",position = 17)
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;

	/**fbk7*/
	@ApiModelProperty(value = "fbk7",position = 18)
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;

	/**fbk8*/
	@ApiModelProperty(value = "fbk8",position = 19)
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;

	/**fbk9*/
	@ApiModelProperty(value = "fbk9",position = 20)
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;

	/**fbk10*/
	@ApiModelProperty(value = "fbk10",position = 21)
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;

}
