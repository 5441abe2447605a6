/*
 * Holds one supplier's quote as a serializable data holder: supplier identity, tax rate,
 * tax-inclusive and net prices, amounts, and the awarded ratio and quantity. Lombok @Data
 * generates accessors, equals, hashCode and toString over every field.
 */
package com.selbelor.modules.newbidding.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 报价
 */
@Data
public class SupplierQuoteVO implements Serializable {

    @ApiModelProperty(value = "供应商账号", position = 7)
    private String toElsAccount;

    @ApiModelProperty(value = "供应商ERP编码", position = 8)
    private String supplierCode;

    @ApiModelProperty(value = "供应商名称", position = 9)
    private String supplierName;

    /**
     * Kept as text while the prices and amounts are BigDecimal, so it has to be parsed before it
     * can be used in arithmetic with them.
     */
    @ApiModelProperty(value = "税率", position = 27)
    private String taxRate;

    @ApiModelProperty(value = "含税价", position = 24)
    private BigDecimal price;

    @ApiModelProperty(value = "净价", position = 25)
    private BigDecimal netPrice;

    @ApiModelProperty(value = "含税金额", position = 28)
    private BigDecimal taxAmount;

    /**
     * Shares documentation position 28 with taxAmount, so position alone does not set their order
     * in the generated API docs.
     */
    @ApiModelProperty(value = "税额", position = 28)
    private BigDecimal tax;

    @ApiModelProperty(value = "不含税金额", position = 29)
    private BigDecimal netAmount;

    @ApiModelProperty(value = "中标比例", position = 31)
    private BigDecimal winRatio;

    @ApiModelProperty(value = "中标数量", position = 32)
    private BigDecimal winQuantity;
}
