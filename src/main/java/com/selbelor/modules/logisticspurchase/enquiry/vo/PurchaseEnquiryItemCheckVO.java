/*
 * Extends a purchase enquiry line with two running totals, the summed split quantity and the
 * summed split scale, both documented for the API schema.
 */
package com.selbelor.modules.logisticspurchase.enquiry.vo;

import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Equality and hash code compare only quantitySum and scaleSum, so two objects for different lines
 * with equal totals count as equal, while toString still prints the inherited fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseEnquiryItemCheckVO extends PurchaseEnquiryItemLp {
    @Schema(description = "拆分数量之和")
    private BigDecimal quantitySum;

    @Schema(description = "拆分比例之和")
    private BigDecimal scaleSum;
}
