/*
 * Holds one detail row of a submit dialog. Every value, including prices and percentages, is kept
 * as a String, so it arrives already formatted and nothing here parses or checks it.
 */
package com.selbelor.modules.price.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates the accessors and both constructors. The all-args constructor takes the fields
 * in declaration order, so reordering or inserting fields changes its parameter order for every
 * caller.
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class PurchaseInformationRecordsSubmitDTVO {

    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "序号")
    private String serialNumber;

    @ApiModelProperty(value = "物料编码", position = 16)
    private String materialNumber;

    @ApiModelProperty(value = "物料描述", position = 17)
    private String materialDesc;

    /**
     * Several fields share a position value (36 here, 11 further down), so Swagger alone decides
     * their relative order in the docs.
     */
    @ApiModelProperty(value = "采购单位", position = 36)
    private String purchaseUnit;

    @ApiModelProperty(value = "原单价", position = 36)
    private String priceLast;

    @ApiModelProperty(value = "调整价", position = 36)
    private String price;

    /**
     * The difference is not computed from the old and adjusted prices here, so whoever fills the
     * row must keep the three values consistent.
     */
    @ApiModelProperty(value = "差价", position = 36)
    private String priceSubtract;

    @ApiModelProperty(value = "工厂名称", position = 55)
    private String factoryName;

    @ApiModelProperty(value = "供应商名称", position = 11)
    private String supplierName;

    @ApiModelProperty(value = "涨幅百分比", position = 11)
    private String increase;

    /**
     * 税率
     */
    @ApiModelProperty(value = "税率", position = 27)
    private String taxRate;

    @ApiModelProperty(value = "付款方式", position = 84)
    private String paymentMethod;

    @ApiModelProperty(value = "付款条件",position = 59)
    private String payTermsCode;

    @ApiModelProperty(value = "计划交货天数", position = 33)
    private String deliveryDays;

}
