/*
 * Holds one row of the purchase reconciliation difference-description table, the record that
 * explains a gap between the amount a preparing unit confirms and the counterpart's figures.
 * MyBatis-Plus maps each field to the column named in its TableField annotation, and the Schema
 * annotations describe the same fields in the OpenAPI model. The row links to other records
 * through headId and relationId and to the supplier through its ELS account. The difference
 * category and the adjustment direction are stored as short code strings, and the Dict annotation
 * ties each one to a dictionary key for display.
 */
package com.selbelor.modules.confirm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates the accessors, toString, equals and hashCode; by Lombok's default, equals and
 * hashCode compare only the fields declared here and leave out those inherited from BaseEntity.
 * Jackson writes differenceDate as yyyy-MM-dd in GMT+8, so the time of day is dropped and the
 * calendar day is taken in that zone; DateTimeFormat parses request parameters in the same
 * pattern. SrmLength gives each field a maximum of 50, 100 or 1000. The remarks fields allow the
 * largest value, and extendfields has no limit. The ten fbk columns are spare text fields, each
 * capped at 100.
 */
@Data
@TableName("purchase_reconciliation_confirmation_difference_description")
@Tag(name = "purchase_reconciliation_confirmation_difference_description对象", description = "采购对账差异说明表")
public class PurchaseReconciliationConfirmationDifferenceDescription extends BaseEntity {
    /** 序列化版本号 */
    private static final long serialVersionUID = 1L;

    /** 供应商主数据对应id */
	@Schema(description = "供应商主数据对应id")
	@TableField(value = "head_id")
    @SrmLength(max = 50)
	private String headId;

	/** 关联id */
	@Schema(description = "关联id")
	@TableField(value = "relation_id")
    @SrmLength(max = 50)
	private String relationId;

	/** 供应商ELS号 */
	@Schema(description = "供应商ELS号")
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;

	/** 差异产生日期 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@Schema(description = "差异产生日期")
	@TableField(value = "difference_date")
    private Date differenceDate;

	/** 差异款项: 0.应付账款结余 1.其他应付款结余 2.预付账款结余 3.预收账款结余 4.应收账款结余 5.其他应收款结余 */
	@Schema(description = "差异款项: 0.应付账款结余 1.其他应付款结余 2.预付账款结余 3.预收账款结余 4.应收账款结余 5.其他应收款结余")
	@TableField(value = "difference_payment")
	@Dict("differencePayment")
    @SrmLength(max = 100)
	private String differencePayment;

	/** 编制单位确认金额 */
	@Schema(description = "编制单位确认金额")
	@TableField(value = "preparation_confirm_amount")
	@SrmLength(max = 12)
	private BigDecimal preparationConfirmAmount;

	/** 差异金额 */
	@Schema(description = "差异金额")
	@TableField(value = "difference_amount")
	@SrmLength(max = 12)
	private BigDecimal differenceAmount;

	/** 调账方向: 0.编制单位调增 1.编制单位调减 2.对方单位调增 3.对方单位调减 */
	@Schema(description = "调账方向: 0.编制单位调增 1.编制单位调减 2.对方单位调增 3.对方单位调减")
	@TableField(value = "account_adjustment_direction")
	@Dict("accountDdjustmentDirection")
    @SrmLength(max = 100)
	private String accountAdjustmentDirection;

	/** 对方单位备注 */
	@Schema(description = "对方单位备注")
	@TableField(value = "opponent_remarks")
	@SrmLength(max = 1000)
	private String opponentRemarks;

	/** 编制单位备注 */
	@Schema(description = "编制单位备注")
	@TableField(value = "preparation_remarks")
	@SrmLength(max = 1000)
	private String preparationRemarks;

	/** extendfields */
	@Schema(description = "extendfields")
	@TableField(value = "extendfields")
	private String extendfields;

	/** fbk1 */
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/** fbk2 */
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/** fbk3 */
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/** fbk4 */
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/** fbk5 */
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/** fbk6 */
	@Schema(description = "fbk6")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/** fbk7 */
	@Schema(description = "fbk7")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/** fbk8 */
	@Schema(description = "fbk8")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/** fbk9 */
	@Schema(description = "fbk9")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/** fbk10 */
	@Schema(description = "fbk10")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

}
