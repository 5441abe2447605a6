/*
 * Holds one source-list record as it arrives in JSON with upper-case keys, binding each key to a
 * named Java field through Jackson, while Lombok generates the getters, setters and toString. The
 * two dates are typed as Date, so Jackson parses them when reading. The companion item VO instead
 * keeps its dates as strings and adds an order unit field.
 */
package com.selbelor.modules.material.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;

@Setter
@Getter
@ToString(callSuper = true)
public class PurchaseMaterialSourceSapItemMappingVO {

    @JsonProperty("MATNR")
    private String materialNumber;
    @JsonProperty("WERKS")
    private String factory;
    @JsonProperty("ZEORD")
    private String itemNumber;
    /**
     * Jackson converts the JSON value into java.util.Date using the ObjectMapper's date handling;
     * with default settings, text in a format it does not accept makes deserialization of the
     * whole record fail.
     */
    @JsonProperty("VDATU")
    private Date effectiveDate;
    @JsonProperty("BDATU")
    private Date expiryDate;
    @JsonProperty("LIFNR")
    private String supplierCode;
    @JsonProperty("EKORG")
    private String purchaseOrg;
    @JsonProperty("RESWK")
    private String purchaseFactory;
    @JsonProperty("EBELN")
    private String documentNumber;
    @JsonProperty("EBELP")
    private String documentItemNumber;
    @JsonProperty("FLIFN")
    private String preferredSupplier;
    @JsonProperty("NOTKZ")
    private String status;
    @JsonProperty("AUTET")
    private String mrp;

    /**
     * The keys RESERVE1 to RESERVE20 map in order onto fbk1 to fbk20, and a key that is absent
     * from the JSON leaves its field null.
     */
    @JsonProperty("RESERVE1")
    private String fbk1;
    @JsonProperty("RESERVE2")
    private String fbk2;
    @JsonProperty("RESERVE3")
    private String fbk3;
    @JsonProperty("RESERVE4")
    private String fbk4;
    @JsonProperty("RESERVE5")
    private String fbk5;
    @JsonProperty("RESERVE6")
    private String fbk6;
    @JsonProperty("RESERVE7")
    private String fbk7;
    @JsonProperty("RESERVE8")
    private String fbk8;
    @JsonProperty("RESERVE9")
    private String fbk9;
    @JsonProperty("RESERVE10")
    private String fbk10;
    @JsonProperty("RESERVE11")
    private String fbk11;
    @JsonProperty("RESERVE12")
    private String fbk12;
    @JsonProperty("RESERVE13")
    private String fbk13;
    @JsonProperty("RESERVE14")
    private String fbk14;
    @JsonProperty("RESERVE15")
    private String fbk15;
    @JsonProperty("RESERVE16")
    private String fbk16;
    @JsonProperty("RESERVE17")
    private String fbk17;
    @JsonProperty("RESERVE18")
    private String fbk18;
    @JsonProperty("RESERVE19")
    private String fbk19;
    @JsonProperty("RESERVE20")
    private String fbk20;


    /**
     * Jackson calls this no-argument constructor to create the object before it fills the fields
     * through the setters.
     */
    public PurchaseMaterialSourceSapItemMappingVO() {
    }

    /**
     * Assigns all 33 fields positionally in declaration order. Every parameter is a String or a
     * Date, so swapping two neighbours of the same type still compiles, and this order has no
     * orderUnit slot, unlike the item VO's constructor.
     */
    public PurchaseMaterialSourceSapItemMappingVO(String materialNumber, String factory, String itemNumber, Date effectiveDate, Date expiryDate, String supplierCode, String purchaseOrg, String purchaseFactory, String documentNumber, String documentItemNumber, String preferredSupplier, String status, String mrp, String fbk1, String fbk2, String fbk3, String fbk4, String fbk5, String fbk6, String fbk7, String fbk8, String fbk9, String fbk10, String fbk11, String fbk12, String fbk13, String fbk14, String fbk15, String fbk16, String fbk17, String fbk18, String fbk19, String fbk20) {
        this.materialNumber = materialNumber;
        this.factory = factory;
        this.itemNumber = itemNumber;
        this.effectiveDate = effectiveDate;
        this.expiryDate = expiryDate;
        this.supplierCode = supplierCode;
        this.purchaseOrg = purchaseOrg;
        this.purchaseFactory = purchaseFactory;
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
