/*
 * Maps one line of a purchase payment plan to the purchase_payment_plan_item table through
 * MyBatis-Plus, with Lombok generating accessors, equals, hashCode and toString. Each line points
 * to its plan header through headId. It carries supplier identity, payment terms, due and delay
 * dates, split amounts, and the payment application it is tied to. Several string columns are
 * tagged with dictionary keys. All dates are exchanged as yyyy-MM-dd in both JSON and request
 * parameters.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 资金计划行表
 */
@Data
@TableName("purchase_payment_plan_item")
@Tag(name="purchase_payment_plan_item对象", description="资金计划行表")
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePaymentPlanItem extends BaseEntity {
    /**
     * Fixed at 1 so that adding or removing fields does not change the serialization id when
     * instances are serialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds the id of the owning plan header row, at most 50 characters.
     */
    @TableField("head_id")
    @Schema(description = "头ID")
    @SrmLength(max = 50)
    private String headId;

    /**
     * Stored as a String, so status checks must compare against "0", "1" or "2" as text, not as
     * integers.
     */
    @TableField("payment_status")
    @Schema(description = "付款状态：0-未申请，1-已申请，2-支付完成")
    @SrmLength(max = 100)
    @Dict("paymentPlanPaymentStatus")
    private String paymentStatus;

    /**
     * The schema description is empty, so the meaning of each value comes only from the
     * paymentPlanSourceType dictionary.
     */
    @TableField("source_type")
    @Schema(description = "")
    @SrmLength(max = 100)
    @Dict("paymentPlanSourceType")
    private String sourceType;

    @TableField("source_number")
    @Schema(description = "来源单号")
    private String sourceNumber;

    @TableField("to_els_account")
    @Schema(description = "供应商ELS账号")
    @SrmLength(max = 50)
    @KeyWord
    private String toElsAccount;

    @TableField("supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    @KeyWord
    private String supplierCode;

    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    @KeyWord
    private String supplierName;

    @TableField(value = "pay_way")
    @Schema(description = "付款方式")
    @SrmLength(max = 100)
    @Dict("paymentMethod")
    private String payWay;

    @TableField("payment_clause")
    @Schema(description = "付款条件")
    @SrmLength(max = 100)
    @Dict("paymentTerm")
    private String paymentClause;

    @TableField("payment_clause_desc")
    @Schema(description = "付款条件描述")
    @SrmLength(max = 1000)
    private String paymentClauseDesc;

    /**
     * Kept as BigDecimal, so a cycle in days may hold a fraction rather than a whole count.
     */
    @TableField("pay_cycle")
    @Schema(description = "付款周期（天）")
    @SrmLength(max = 12)
    private BigDecimal payCycle;

    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @TableField("payment_benchmark_date")
    @Schema(description = "付款基准日期")
    private Date paymentBenchmarkDate;

    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @TableField("payment_expiredate")
    @Schema(description = "付款到期日期")
    private Date paymentExpiredate;

    /**
     * Settlement, cash, acceptance and endorsement amounts are separate BigDecimal columns, and
     * nothing in this class derives one from another.
     */
    @TableField("settlement_amount")
    @Schema(description = "结算金额")
    @SrmLength(max = 12)
    private BigDecimal settlementAmount;

    @TableField("cash_amount")
    @Schema(description = "现金金额")
    @SrmLength(max = 12)
    private BigDecimal cashAmount;

    @TableField("acceptance_amount")
    @Schema(description = "背书承兑金额")
    @SrmLength(max = 12)
    private BigDecimal acceptanceAmount;

    @TableField("endorse_amount")
    @Schema(description = "承兑金额")
    @SrmLength(max = 12)
    private BigDecimal endorseAmount;

    @TableField("acceptance_denomination")
    @Schema(description = "承兑面额")
    @SrmLength(max = 100)
    @Dict("acceptanceDenomination")
    private String acceptanceDenomination;

    /**
     * The Java name drops the "is_" prefix, so the explicit column name is what keeps the mapping
     * to is_payment_delay. Values come from the yn dictionary.
     */
    @TableField("is_payment_delay")
    @Schema(description = "延期付款标识")
    @SrmLength(max = 100)
    @Dict("yn")
    private String paymentDelay;

    /**
     * Delay days and delay date are independent columns, and nothing here computes one from the
     * other.
     */
    @TableField("payment_delay_days")
    @Schema(description = "延期付款天数")
    @SrmLength(max = 12)
    private BigDecimal paymentDelayDays;

    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @TableField("payment_delay_date")
    @Schema(description = "延期付款日期")
    private Date paymentDelayDate;

    /**
     * The id, number and status of the linked payment application are kept as three plain columns
     * on the line.
     */
    @TableField("payment_apply_id")
    @Schema(description = "付款申请单ID")
    @SrmLength(max = 100)
    private String paymentApplyId;

    @TableField("payment_apply_number")
    @Schema(description = "付款申请单号")
    @SrmLength(max = 100)
    private String paymentApplyNumber;

    @TableField("payment_apply_status")
    @Schema(description = "付款申请单状态")
    @SrmLength(max = 100)
    @Dict("srmPaymentApplyStatus")
    private String paymentApplyStatus;

    /**
     * The actual paid amount is a separate column from settlementAmount, with no relation enforced
     * in this class.
     */
    @TableField("payment_amount")
    @Schema(description = "实付金额")
    @SrmLength(max = 12)
    private BigDecimal paymentAmount;

    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @TableField("payment_actual_date")
    @Schema(description = "实际付款日期")
    private Date paymentActualDate;

    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1 through fbk10 are ten generic string columns of at most 100 characters each, with no
     * meaning declared here.
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * exist = false keeps MyBatis-Plus from reading or writing this field as a column, so it holds
     * only values set in code. It uses the raw Map type, so the entry types are unchecked.
     */
    @TableField(exist = false)
    private List<Map> acceptanceDenominationOptionsList;



}
