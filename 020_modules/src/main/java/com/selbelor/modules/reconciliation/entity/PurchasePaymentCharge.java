/*
 * Holds one deduction line of a purchase payment application as a MyBatis-Plus row of table
 * purchase_payment_charge, with each field bound to its column by an explicit @TableField name.
 * Lombok @Data generates the getters, setters and toString, so the class carries no hand-written
 * logic. @SrmLength gives most fields a maximum length together with a title and an i18n key for
 * that field. @Dict links deductionType to the srmDeductType dictionary. extendFields is the only
 * column declared here without a length limit.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Tag(name = "purchase_payment_charge对象", description="采购付款账扣明细表")
@TableName("purchase_payment_charge")
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchasePaymentCharge extends BaseEntity {
    /**
     * The version number is pinned so that the serialized form stays compatible when fields are
     * added or reordered. If it changes, instances serialized under the old value no longer
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**relationId*/
    @Schema(description = "relationId")
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;

    /**供应商ELS号*/
    @Schema(description = "供应商ELS号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
    private String toElsAccount;

    /**headId*/
    @Schema(description = "headId")
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**付款申请单号*/
    @Schema(description = "付款申请单号")
    @TableField(value = "payment_apply_number")
    @SrmLength(max = 100, scopeTitle = "付款申请编号", scopeI18key = "i18n_field_BVUVAy_a937902b")
    private String paymentApplyNumber;

    /**申请行号*/
    @Schema(description = "申请行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100, scopeTitle = "申请行号", scopeI18key = "i18n_title_lineNueber")
    private String itemNumber;

    /**对账单号*/
    @Schema(description = "对账单号")
    @TableField(value = "reconciliation_number")
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;

    /**扣款单号*/
    @Schema(description = "扣款单号")
    @TableField(value = "voucher_number")
    @SrmLength(max = 100, scopeTitle = "扣款单号", scopeI18key = "i18n_title_deductionNumber")
    private String voucherNumber;

    /**含税金额*/
    @Schema(description = "含税金额")
    @TableField(value = "total_amount")
    @SrmLength(max = 12, scopeTitle = "含税金额", scopeI18key = "i18n_title_amountIncludTax")
    private BigDecimal totalAmount;

    /**扣款类型(扣款项:账扣、票扣,根据类型计算头票扣总金额和账扣总金额)*/
    @Schema(description = "扣款类型(扣款项:账扣、票扣,根据类型计算头票扣总金额和账扣总金额)")
    @TableField(value = "deduction_type")
    @Dict("srmDeductType")
    @SrmLength(max = 100, scopeTitle = "扣款类型", scopeI18key = "i18n_field_deductType")
    private String deductionType;

    /**扣款原因*/
    @Schema(description = "扣款原因")
    @TableField(value = "deductions_reason")
    @SrmLength(max = 1000, scopeTitle = "扣款原因", scopeI18key = "i18n_field_deductReason")
    private String deductionsReason;

    /**扣款说明*/
    @Schema(description = "扣款说明")
    @TableField(value = "deductions_instructions")
    @SrmLength(max = 100, scopeTitle = "扣款说明", scopeI18key = "i18n_field_deductInstruction")
    private String deductionsInstructions;

    /**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField(value = "extend_fields")
    private String extendFields;

    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

}
