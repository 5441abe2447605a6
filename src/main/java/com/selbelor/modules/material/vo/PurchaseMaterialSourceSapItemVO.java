/*
 * Carries the same source-list record as plain string fields named in Java style, with Lombok
 * supplying getters, setters and toString. Unlike the mapping VO it has no JSON key annotations,
 * holds its dates as text and adds an orderUnit field between purchaseFactory and documentNumber.
 */
package com.selbelor.modules.material.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString(callSuper = true)
public class PurchaseMaterialSourceSapItemVO {
    private String materialNumber;
    private String factory;
    private String itemNumber;
    /**
     * Kept as a String, so no date parsing or validation happens here, and whatever text is set is
     * stored and returned unchanged.
     */
    private String effectiveDate;
    private String expiryDate;
    private String supplierCode;
    private String purchaseOrg;
    private String purchaseFactory;
    /**
     * Only this VO has this field; the mapping VO has no counterpart, so it stays null unless set
     * explicitly.
     */
    private String orderUnit;
    private String documentNumber;
    private String documentItemNumber;
    private String preferredSupplier;
    private String status;
    private String mrp;

    /**
     * Twenty free string slots that line up with fbk1 to fbk20 of the mapping VO and default to
     * null.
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


    public PurchaseMaterialSourceSapItemVO() {
    }

    /**
     * Takes 34 arguments, all Strings, in field declaration order with orderUnit ninth, between
     * purchaseFactory and documentNumber. Arguments passed in the mapping VO's constructor order
     * would shift every later value by one without a compile error.
     */
    public PurchaseMaterialSourceSapItemVO(String materialNumber, String factory, String itemNumber, String effectiveDate, String expiryDate, String supplierCode, String purchaseOrg, String purchaseFactory, String orderUnit, String documentNumber, String documentItemNumber, String preferredSupplier, String status, String mrp, String fbk1, String fbk2, String fbk3, String fbk4, String fbk5, String fbk6, String fbk7, String fbk8, String fbk9, String fbk10, String fbk11, String fbk12, String fbk13, String fbk14, String fbk15, String fbk16, String fbk17, String fbk18, String fbk19, String fbk20) {
        this.materialNumber = materialNumber;
        this.factory = factory;
        this.itemNumber = itemNumber;
        this.effectiveDate = effectiveDate;
        this.expiryDate = expiryDate;
        this.supplierCode = supplierCode;
        this.purchaseOrg = purchaseOrg;
        this.purchaseFactory = purchaseFactory;
        this.orderUnit = orderUnit;
        this.documentNumber = documentNumber;
        this.documentItemNumber = documentItemNumber;
        this.preferredSupplier = preferredSupplier;
        this.status = status;
        this.mrp = mrp;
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
    }
}
