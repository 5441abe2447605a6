/*
 * Holds one write-off record on the purchasing side and maps it to the purchase_write_off_record
 * table through MyBatis-Plus, with each field bound to its column by @TableField. It links a head,
 * a related record and a supplier ELS account to the amount written off, the payment application
 * number, the reconciliation number, the reconciliation period and the time of the write-off.
 * Lombok generates accessors, equals and hashCode, but with callSuper = false, so any fields
 * inherited from BaseEntity are left out of equality and two records that differ only in those
 * compare equal. The @SrmLength annotations declare maximum lengths together with the title and
 * i18n key the validator reports. extendFields carries no such limit, while fbk1 to fbk10 are open
 * text columns capped at 100 each. Jackson reads and writes beginDate and endDate as yyyy-MM-dd
 * and writeOffTime as yyyy-MM-dd HH:mm:ss, all in GMT+8, and @DateTimeFormat applies the same
 * patterns when Spring binds request values.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购侧核销记录
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_write_off_record")
@Tag(name = "purchase_write_off_record对象", description = "核销记录表")
public class PurchaseWriteOffRecord extends BaseEntity {

    /**
     * Fixes the Java serialization version at 1, so recompiling after adding or removing fields
     * does not change it. Raise it only when older serialized instances must be rejected, because
     * a mismatch makes their deserialization fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @Schema(description = "headId")
    @TableField("head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * relationId
     */
    @Schema(description = "relationId")
    @TableField("relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;

    /**
     * 供应商ELS号
     */
    @Schema(description = "供应商ELS号")
    @TableField("to_els_account")
    @SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
    private String toElsAccount;

    /**
     * 本次核销金额
     */
    @Schema(description = "本次核销金额")
    @TableField("this_write_off_amount")
    @SrmLength(max = 12, scopeTitle = "本次核销金额", scopeI18key = "i18n_field_vmnXHf_2582c9a9")
    private BigDecimal thisWriteOffAmount;

    /**
     * 付款单号
     */
    @Schema(description = "付款单号")
    @TableField("payment_apply_number")
    @SrmLength(max = 100, scopeTitle = "付款申请编号", scopeI18key = "i18n_field_BVUVAy_a937902b")
    private String paymentApplyNumber;

    /**
     * 对账单号
     */
    @Schema(description = "对账单号")
    @TableField("reconciliation_number")
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;

    /**
     * 对账开始日期
     */
    @Schema(description = "对账开始日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("begin_date")
    private Date beginDate;

    /**
     * 对账结束日期
     */
    @Schema(description = "对账结束日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("end_date")
    private Date endDate;

    /**
     * 付款核销时间
     */
    @Schema(description = "付款核销时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("write_off_time")
    private Date writeOffTime;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField("extend_fields")
    private String extendFields;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

}
