/*
 * Holds one summary row of margin totals, as listed in the head VO's marginList: amounts paid,
 * refunded, locked and still available, plus the count of payments and the count confirmed. The
 * no-args constructor starts every amount at BigDecimal.ZERO and every count at 0, so callers can
 * add to them without null checks. The all-args constructor replaces those defaults, even with
 * null.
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
 * 保证金data子data
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderProjectMarginHeanInfoVO implements Serializable {


    private static final long serialVersionUID = 1L;
    /**
     * 保证金收取方式
     */
    @Schema(description = "保证金收取方式：0-虚拟子账号托管、1-其他、2-保函")
    private String marginCollectionType;
    /**
     * 缴纳金额
     */
    @Schema(description = "缴纳金额")
    private BigDecimal paidAmount = BigDecimal.ZERO;

    /**
     * 退款金额
     */
    @Schema(description = "退款金额")
    private BigDecimal refundAmount = BigDecimal.ZERO;

    /**
     * 锁定金额
     */
    @Schema(description = "锁定金额")
    private BigDecimal lockedAmount = BigDecimal.ZERO;

    /**
     * 余额
     */
    @Schema(description = "余额")
    private BigDecimal availableAmount = BigDecimal.ZERO;

    /**
     * 缴纳总数
     */
    @Schema(description = "缴纳总数")
    private long payNumber = 0;

    /**
     * 确认条数
     */
    @Schema(description = "确认条数")
    private long confirmNumber = 0;
}
