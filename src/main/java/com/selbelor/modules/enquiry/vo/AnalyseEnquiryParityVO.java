/*
 * Holds one supplier's line in a price comparison analysis: supplier code and account, a
 * BigDecimal total, the price difference figures as strings, and other text fields. Lombok
 * generates the accessors.
 */
package com.selbelor.modules.enquiry.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class AnalyseEnquiryParityVO implements Serializable {
    /**供应商代码*/
    private String supplierCode;

    /**最优惠*/
    private String fbk1;

    /**最低标化价*/
    private String fbk2;

    /**最低标化价(文本)*/
    private String fkb2Text;

    /**最优惠标*/
    private String fbk15;

    /**价差*/
    private String priceDifference;

    /**价差百分比*/
    private String priceDifPercentage;

    /** 总价*/
    private BigDecimal allAmount;

    /** 供应账号*/
    private String elsAccount;
}
