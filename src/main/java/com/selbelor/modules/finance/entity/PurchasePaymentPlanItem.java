/*
 * Holds one line of a payment plan as a MyBatis-Plus entity bound to table
 * purchase_payment_plan_item, with each stored field mapped to its column by @TableField and
 * described for Swagger. A line refers to its header row through headId. It carries the supplier,
 * payment way and terms, the settlement, cash and acceptance amounts, delay data, and the linked
 * payment request with its status and actual payment. Lombok supplies the accessors, toString and
 * equals/hashCode. One hand-written getter and setter pair covers a list that is kept only in
 * memory, beside the stored columns, for callers to fill.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates a getter and a setter for every field that lacks its own. With chain = true
 * each generated setter returns this, so item.setHeadId(h).setPaymentStatus("1") compiles. Because
 * callSuper = false, equals and hashCode compare only the fields declared here, so two lines that
 * differ only in BaseEntity fields are equal. The four Date fields are written to JSON as
 * yyyy-MM-dd in GMT+8 and bound from request parameters with the same pattern, so any time of day
 * is not shown in JSON output.
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_payment_plan_item")
@ApiModel(value="purchase_payment_plan_item对象", description="资金计划行表")
public class PurchasePaymentPlanItem extends BaseEntity {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 头ID */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头ID",position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;
    /** 付款状态：0-未申请，1-已申请，2-支付完成 */
    @TableField(value = "payment_status")
    @ApiModelProperty(value = "付款状态：0-未申请，1-已申请，2-支付完成",position = 3)
    @SrmLength(max = 100)
    @Dict(dicCode = "paymentPlanPaymentStatus")
    private java.lang.String paymentStatus;
    /**
     * Stored as a code keyed to the paymentPlanSourceType dictionary, in the same way
     * paymentStatus is keyed to its own dictionary; the matching document number sits in
     * sourceNumber.
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "",position = 4)
    @SrmLength(max = 100)
    @Dict(dicCode = "paymentPlanSourceType")
    private java.lang.String sourceType;
    /** 来源单号 */
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号",position = 5)
    private java.lang.String sourceNumber;
    /** 供应商ELS账号 */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS账号",position = 6)
    @SrmLength(max = 50)
    @KeyWord
    private java.lang.String toElsAccount;
    /** 供应商ERP编码 */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position = 7)
    @SrmLength(max = 100)
    @KeyWord
    private java.lang.String supplierCode;
    /** 供应商名称 */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 8)
    @SrmLength(max = 100)
    @KeyWord
    private java.lang.String supplierName;
    /** 付款方式 */
    @TableField(value = "pay_way")
    @ApiModelProperty(value = "付款方式",position = 9)
    @SrmLength(max = 100)
    @Dict(dicCode = "paymentMethod")
    private java.lang.String payWay;
    /** 付款条件 */
    @TableField(value = "payment_clause")
    @ApiModelProperty(value = "付款条件",position = 10)
    @SrmLength(max = 100)
    @Dict(dicCode = "paymentTerm")
    private java.lang.String paymentClause;
    /** 付款条件描述 */
    @TableField(value = "payment_clause_desc")
    @ApiModelProperty(value = "付款条件描述",position = 11)
    @SrmLength(max = 1000)
    private java.lang.String paymentClauseDesc;
    /** 付款周期（天） */
    @TableField(value = "pay_cycle")
    @ApiModelProperty(value = "付款周期（天）",position = 12)
    @SrmLength(max = 12)
    private java.math.BigDecimal payCycle;
    /** 付款基准日期 */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "payment_benchmark_date")
    @ApiModelProperty(value = "付款基准日期",position = 13)
    private java.util.Date paymentBenchmarkDate;
    /** 付款到期日期 */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "payment_expiredate")
    @ApiModelProperty(value = "付款到期日期",position = 14)
    private java.util.Date paymentExpiredate;
    /** 结算金额 */
    @TableField(value = "settlement_amount")
    @ApiModelProperty(value = "结算金额",position = 15)
    @SrmLength(max = 12)
    private java.math.BigDecimal settlementAmount;
    /** 现金金额 */
    @TableField(value = "cash_amount")
    @ApiModelProperty(value = "现金金额",position = 16)
    @SrmLength(max = 12)
    private java.math.BigDecimal cashAmount;
    /** 背书承兑金额 */
    @TableField(value = "acceptance_amount")
    @ApiModelProperty(value = "背书承兑金额",position = 17)
    @SrmLength(max = 12)
    private java.math.BigDecimal acceptanceAmount;
    /** 承兑金额 */
    @TableField(value = "endorse_amount")
    @ApiModelProperty(value = "承兑金额",position = 18)
    @SrmLength(max = 12)
    private java.math.BigDecimal endorseAmount;
    /** 承兑面额 */
    @TableField(value = "acceptance_denomination")
    @ApiModelProperty(value = "承兑面额",position = 19)
    @SrmLength(max = 100)
    @Dict(dicCode = "acceptanceDenomination")
    private java.lang.String acceptanceDenomination;
    /** 延期付款标识 */
    @TableField(value = "is_payment_delay")
    @ApiModelProperty(value = "延期付款标识",position = 20)
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private java.lang.String paymentDelay;
    /** 延期付款天数 */
    @TableField(value = "payment_delay_days")
    @ApiModelProperty(value = "延期付款天数",position = 21)
    @SrmLength(max = 12)
    private java.math.BigDecimal paymentDelayDays;
    /** 延期付款日期 */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "payment_delay_date")
    @ApiModelProperty(value = "延期付款日期",position = 22)
    private java.util.Date paymentDelayDate;
    /** 付款申请单ID */
    @TableField(value = "payment_apply_id")
    @ApiModelProperty(value = "付款申请单ID",position = 23)
    @SrmLength(max = 100)
    private java.lang.String paymentApplyId;
    /** 付款申请单号 */
    @TableField(value = "payment_apply_number")
    @ApiModelProperty(value = "付款申请单号",position = 24)
    @SrmLength(max = 100)
    private java.lang.String paymentApplyNumber;
    /** 付款申请单状态 */
    @TableField(value = "payment_apply_status")
    @ApiModelProperty(value = "付款申请单状态",position = 25)
    @SrmLength(max = 100)
    @Dict(dicCode = "srmPaymentApplyStatus")
    private java.lang.String paymentApplyStatus;

    /** 实付金额 */
    @TableField(value = "payment_amount")
    @ApiModelProperty(value = "实付金额",position = 26)
    @SrmLength(max = 12)
    private java.math.BigDecimal paymentAmount;
    /** 实际付款日期 */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "payment_actual_date")
    @ApiModelProperty(value = "实际付款日期",position = 27)
    private java.util.Date paymentActualDate;
    /** 备注 */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 28)
    @SrmLength(max = 1000)
    private java.lang.String remark;
    /** fbk1 */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 29)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /** fbk2 */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 30)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /** fbk3 */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 31)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /** fbk4 */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 32)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /** fbk5 */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 33)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /** fbk6 */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position = 34)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /** fbk7 */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position = 35)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /** fbk8 */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position = 36)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /** fbk9 */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 37)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /** fbk10 */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 38)
    @SrmLength(max = 100)
    private java.lang.String fbk10;



    /**
     * exist = false keeps this list out of every MyBatis-Plus insert, update and select. It is
     * therefore never read from or written to the table, and it stays null on a row loaded from
     * the table until a caller sets it. Lombok's toString, equals and hashCode still include it,
     * so two lines with identical columns but different option lists are not equal. The maps are
     * raw types, so their entries carry no compile-time key or value types.
     */
    @TableField(exist = false)
    private List<Map> acceptanceDenominationOptionsList;

    public List<Map> getAcceptanceDenominationOptionsList() {
        return acceptanceDenominationOptionsList;
    }

    // Unlike the other setters, this one is not chainable
    public void setAcceptanceDenominationOptionsList(List<Map> acceptanceDenominationOptionsList) {
        // Stores the caller's list reference without copying it, so later changes the caller makes
        // to that list show through this entity; passing null clears the field. Since the method
        // is written by hand, Lombok generates no chainable setter for this field, and any chain
        // of setter calls has to end before it.
        this.acceptanceDenominationOptionsList = acceptanceDenominationOptionsList;
    }

}
