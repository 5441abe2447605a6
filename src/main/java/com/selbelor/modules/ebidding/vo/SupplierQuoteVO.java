/*
 * Flat, serializable record of one supplier's quote on a line: the supplier's account, ERP code
 * and name, followed by the tax rate, the prices and amounts, and the awarded ratio and quantity.
 * The tax rate is a string, while every price, amount, ratio and quantity is a BigDecimal, so
 * monetary values keep exact decimal scale.
 */
package com.selbelor.modules.ebidding.vo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@Data
public class SupplierQuoteVO  implements Serializable {

    /**
     * 供应商账号
     */
    @ApiModelProperty(value = "供应商账号",position = 7)
    private String toElsAccount;


    /**
     * 供应商ERP编码
     */
    @ApiModelProperty(value = "供应商ERP编码",position = 8)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称",position = 9)
    private String supplierName;

    /**
     * 税率
     */
    @ApiModelProperty(value = "税率",position = 27)
    private String taxRate;

    /**
     * 含税价
     */
    @ApiModelProperty(value = "含税价",position = 24)
    private java.math.BigDecimal price;

    /**
     * 净价
     */
    @ApiModelProperty(value = "净价",position = 25)
    private java.math.BigDecimal netPrice;


    /**
     * 含税金额
     */
    @ApiModelProperty(value = "含税金额",position = 28)
    private java.math.BigDecimal taxAmount;

    /**
     * 税额
     */
    @ApiModelProperty(value = "税额",position = 28)
    private java.math.BigDecimal tax;

    /**
     * 不含税金额
     */
    @ApiModelProperty(value = "不含税金额",position = 29)
    private java.math.BigDecimal netAmount;


    /**
     * 中标比例
     */
    @ApiModelProperty(value = "中标比例",position = 31)
    private java.math.BigDecimal winRatio;

    /**
     * 中标数量
     */
    @ApiModelProperty(value = "中标数量",position = 32)
    private java.math.BigDecimal winQuantity;
}
