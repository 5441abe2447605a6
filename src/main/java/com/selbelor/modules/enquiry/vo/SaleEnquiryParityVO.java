/*
 * Carries one supplier's sale-price parity row as a serializable bean; Lombok's @Data generates
 * its getters, setters, equals, hashCode and toString.
 */
package com.selbelor.modules.enquiry.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Only price is numeric; taxRate, amount and priceDifPercentage are strings, so callers must parse
 * them before any arithmetic.
 */
@Data
public class SaleEnquiryParityVO implements Serializable {
    /**
     * 供应商编码
     */
    private String supplierCode;

    /**
     * 销售品牌
     */
    private String saleBrand;

    /**
     * 规格型号
     */
    private String materialDesc;

    /**
     * 税率
     */
    private String taxRate;

    /**
     * 含税不含价（元）
     */
    private BigDecimal price;

    /**
     * 含税金额（元）
     */
    private String amount;

    /**
     * 调价幅度
     */
    private String priceDifPercentage;

    /**
     * 核算账套
     */
    private String elsAccount;
}
