package com.selbelor.modules.qip.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * QIP产品销售价格
 */
@Data
public class SellPriceDTO {

    /** 产品代码 */
    private String productCode;

    /** 产品名称 */
    private String productName;

    /** 计价方式 */
    private String priceMode;

    /** 单价 */
    private BigDecimal price;

    /** 阶梯价格 */
    private String ladderPrice;

    /** 数量单位 */
    private String quantityUnit;

    /** 币种 */
    private String currency;
}
