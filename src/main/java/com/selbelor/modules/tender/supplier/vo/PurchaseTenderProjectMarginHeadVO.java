/*
 * Extends the margin head entity with what a supplier view adds: the amount still to pay,
 * summaries of payments and refunds for each collection type, and the raw payment and refund rows.
 * None of the added lists has a default, so each is null until set.
 */
package com.selbelor.modules.tender.supplier.vo;

import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginHead;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginItem;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectRefund;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok's all-args constructor covers only the four fields declared here, so inherited entity
 * fields must be set through setters.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderProjectMarginHeadVO extends PurchaseTenderProjectMarginHead {

    private static final long serialVersionUID = 1L;

    /**
     * 待缴金额
     */
    @Schema(description = "待缴金额")
    private BigDecimal toPayAmount;


    /**
     * 保证金缴纳/退款汇总
     */
    @Schema(description = "保证金缴纳/退款汇总")
    private List<PurchaseTenderProjectMarginHeanInfoVO> marginList;

    /**
     * 保证金缴纳数据
     */
    private List<PurchaseTenderProjectMarginItem> purchaseTenderProjectMarginItemList;

    /**
     * 保证金退款数据
     */
    private List<PurchaseTenderProjectRefund> purchaseTenderProjectRefundList;
}
