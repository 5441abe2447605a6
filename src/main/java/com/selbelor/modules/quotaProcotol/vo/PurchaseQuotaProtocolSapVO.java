/*
 * Holds one quota protocol item as a plain value object. Lombok generates the accessors, a
 * toString, an empty constructor and a constructor taking every field. No value is checked or
 * converted.
 */
package com.selbelor.modules.quotaProcotol.vo;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes its parameters in field declaration order, so adding, removing or
 * reordering fields changes its signature.
 */
@Setter
@Getter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseQuotaProtocolSapVO {

    private String materialNumber;

    private String factory;

    /**
     * Dates are kept as raw strings, so parsing and comparison happen wherever they are read.
     */
    private String effectiveDate;

    private String expiryDate;

    /**
     * Compare BigDecimal quantities with compareTo, because equals also checks scale and treats
     * 1.0 and 1.00 as different.
     */
    private BigDecimal minSplitQuantity;

    private String documentNumber;

    private String itemNumber;

    private String purchaseType;

    private String specialPurchaseType;

    private String supplierCode;

    private String purchaseFactory;

    private String productionVersion;

    private BigDecimal quota;

    private BigDecimal maxAllocQuantity;

    private BigDecimal baseQuota;

    private BigDecimal maxBatchSize;

    private BigDecimal minQuantity;

    /**
     * This flag is a string, not a boolean, so whoever fills it decides its accepted values.
     */
    private String isOnceOnly;

    private BigDecimal maxDeliveryQuantity;

    private String periodNumber;

    private String relevantPeriod;

    private String priority;


    private String itemStatus;


    // 备用字段
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;
    private String fbk10;

    private String fbk11;

    private String fbk12;
    private String fbk13;

    private String fbk14;

    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;

    private String fbk19;
    /**
     * The spare strings have no meaning in this class and appear in the generated toString output.
     */
    private String fbk20;

}
