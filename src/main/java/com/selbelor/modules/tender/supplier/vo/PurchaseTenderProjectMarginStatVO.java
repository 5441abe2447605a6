/*
 * Aggregates margin statistics across supplier units: counts of units unpaid, paid, awaiting
 * refund and refunded, plus the paid total, the refunded total and the remaining balance.
 */
package com.selbelor.modules.tender.supplier.vo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The no-args constructor starts counts at 0 and amounts at BigDecimal.ZERO. The refund counts,
 * refunded amount and balance are described as excluding the letter-of-guarantee type, so the paid
 * figures may include units those four fields leave out.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderProjectMarginStatVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 未缴纳保证金单位数量
     */
    @Schema(description = "未缴纳保证金单位数量")
    private long unpaidNumber = 0;

    /**
     * 已缴纳保证金单位数量
     */
    @Schema(description = "已缴纳保证金单位数量")
    private long paidNumber = 0;

    /**
     * 待退款单位数量(不含保函类型)
     */
    @Schema(description = "待退款单位数量(不含保函类型)")
    private long toRefundNumber = 0;

    /**
     * 已退款单位数量(不含保函类型)
     */
    @Schema(description = "已退款单位数量(不含保函类型)")
    private long refundedNumber = 0;

    /**
     * 已缴保证金总额
     */
    @Schema(description = "已缴保证金总额")
    private BigDecimal paidTotalAmount = BigDecimal.ZERO;

    /**
     * 已退保证金总金额(不含保函类型)
     */
    @Schema(description = "已退保证金总金额(不含保函类型)")
    private BigDecimal refundedAmount = BigDecimal.ZERO;

    /**
     * 余额(不含保函类型)
     */
    @Schema(description = "余额(不含保函类型)")
    private BigDecimal totalBalance = BigDecimal.ZERO;
}
