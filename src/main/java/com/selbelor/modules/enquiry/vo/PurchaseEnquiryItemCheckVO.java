/*
 * Adds two BigDecimal sums to the enquiry line entity. Since equals and hashCode skip inherited
 * fields, two different lines that both hold sums 10 and 1.0 compare equal.
 */
package com.selbelor.modules.enquiry.vo;

import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
* @Description:   询价单行
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class PurchaseEnquiryItemCheckVO extends PurchaseEnquiryItem {
    @Schema(description = "拆分数量之和")
    private BigDecimal quantitySum;
    @Schema(description = "拆分比例之和")
    private BigDecimal scaleSum;
}
