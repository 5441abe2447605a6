/*
 * Holds one tier of quantity-based pricing: the tier quantity, the tier label, a unit price and a
 * net price. Lombok generates the accessors, both constructors and a builder.
 */
package com.selbelor.modules.price.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class LadderPrice {
    @ApiModelProperty(value = "阶梯数量", position = 2)
    private BigDecimal ladderQuantity;

    @ApiModelProperty(value = "阶梯", position = 2)
    private String ladder;

    @ApiModelProperty(value = "单价", position = 2)
    private BigDecimal price;

    @ApiModelProperty(value = "净价", position = 2)
    private BigDecimal netPrice;
}
