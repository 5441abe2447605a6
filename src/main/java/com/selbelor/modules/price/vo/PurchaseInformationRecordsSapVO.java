/*
 * Holds one purchase information record as flat, mostly text fields: supplier, material,
 * organisation, delivery and tolerance settings, a price with its unit and currency, validity
 * dates, a tax code, twenty fbk slots, a status and a spec text. It has no logic of its own.
 * Lombok adds the accessors and toString. Data enters either through the no-argument constructor
 * and the setters, or all at once through the positional constructor, whose parameter order
 * follows the field declaration order.
 */
package com.selbelor.modules.price.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates a getter and a setter for every field below, so adding a field also adds public
 * accessors with no further code.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseInformationRecordsSapVO {

    private String infoRecordNumber;
    private String supplierCode;
    private String supplierName;
    private String materialNumber;
    private String materialDesc;
    private String materialGroup;
    private String purchaseUnit;
    private String createTime;
    private String factory;
    private String purchaseOrg;
    private String recordType;
    private String purchaseGroup;
    /**
     * This is the only non-String field. Prices, tolerances, conversion values and dates below are
     * kept as raw text with no format check, so any arithmetic or date comparison needs parsing
     * first.
     */
    private Integer deliveryDays;
    private String evers;
    private String norbm;
    private String minbm;
    private String mhdrz;
    private String bstma;
    private String underDeliveryTolerance;
    private String overDeliveryTolerance;
    private String baseUnit;
    private String umren;
    private String umrez;
    private String netPrice;
    private String priceUnit;
    private String currencyCode;
    private String effectiveDate;
    private String expiryDate;
    private String taxCode;
    /**
     * fbk1 to fbk20 are twenty String slots with no meaning assigned in this class. Each is set
     * only from the constructor parameter of the same name or from its setter.
     */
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
    private String fbk20;

    /**
     * 信息记录状态
     */
    private String recordStatus;

    /**
     * 配单物料描述
     */
    private String saleMaterialSpec;

    /**
     * Leaves every field null, for callers that fill the object field by field through the
     * setters.
     */
    public PurchaseInformationRecordsSapVO() {}

    /**
     * Binds 51 arguments strictly by position, in field declaration order. All but deliveryDays
     * are Strings, so swapping two arguments still compiles and silently stores values in the
     * wrong fields; callers must match this order exactly. Values, including null, are stored as
     * given with no checks.
     */
    public PurchaseInformationRecordsSapVO(String infoRecordNumber, String supplierCode, String supplierName, String materialNumber, String materialDesc, String materialGroup, String purchaseUnit, String createTime, String factory, String purchaseOrg, String recordType, String purchaseGroup, Integer deliveryDays, String evers, String norbm, String minbm, String mhdrz, String bstma, String underDeliveryTolerance, String overDeliveryTolerance, String baseUnit, String umren, String umrez, String netPrice, String priceUnit, String currencyCode, String effectiveDate, String expiryDate, String taxCode, String fbk1, String fbk2, String fbk3, String fbk4, String fbk5, String fbk6, String fbk7, String fbk8, String fbk9, String fbk10, String fbk11, String fbk12, String fbk13, String fbk14, String fbk15, String fbk16, String fbk17, String fbk18, String fbk19, String fbk20, String recordStatus,String saleMaterialSpec) {
        this.infoRecordNumber = infoRecordNumber;
        this.supplierCode = supplierCode;
        this.supplierName = supplierName;
        this.materialNumber = materialNumber;
        this.materialDesc = materialDesc;
        this.materialGroup = materialGroup;
        this.purchaseUnit = purchaseUnit;
        this.createTime = createTime;
        this.factory = factory;
        this.purchaseOrg = purchaseOrg;
        this.recordType = recordType;
        this.purchaseGroup = purchaseGroup;
        this.deliveryDays = deliveryDays;
        this.evers = evers;
        this.norbm = norbm;
        this.minbm = minbm;
        this.mhdrz = mhdrz;
        this.bstma = bstma;
        this.underDeliveryTolerance = underDeliveryTolerance;
        this.overDeliveryTolerance = overDeliveryTolerance;
        this.baseUnit = baseUnit;
        this.umren = umren;
        this.umrez = umrez;
        this.netPrice = netPrice;
        this.priceUnit = priceUnit;
        this.currencyCode = currencyCode;
        this.effectiveDate = effectiveDate;
        this.expiryDate = expiryDate;
        this.taxCode = taxCode;
        this.fbk1 = fbk1;
        this.fbk2 = fbk2;
        this.fbk3 = fbk3;
        this.fbk4 = fbk4;
        this.fbk5 = fbk5;
        this.fbk6 = fbk6;
        this.fbk7 = fbk7;
        this.fbk8 = fbk8;
        this.fbk9 = fbk9;
        this.fbk10 = fbk10;
        this.fbk11 = fbk11;
        this.fbk12 = fbk12;
        this.fbk13 = fbk13;
        this.fbk14 = fbk14;
        this.fbk15 = fbk15;
        this.fbk16 = fbk16;
        this.fbk17 = fbk17;
        this.fbk18 = fbk18;
        this.fbk19 = fbk19;
        this.fbk20 = fbk20;
        // The two documented fields come after fbk20 in both the parameter list and the
        // declarations, so the parameter order keeps mirroring the field order.
        this.recordStatus = recordStatus;
        this.saleMaterialSpec = saleMaterialSpec;
    }
}
