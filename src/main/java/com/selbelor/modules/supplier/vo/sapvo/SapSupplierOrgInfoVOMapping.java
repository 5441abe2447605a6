/*
 * Jackson maps SAP-style uppercase JSON keys (EKORG, ZTERM, RESERVE1 to RESERVE20) onto Java
 * string fields, and Lombok generates the accessors, both constructors and toString. Nothing is
 * computed here; the class only fixes which JSON key belongs to which Java field.
 */
package com.selbelor.modules.supplier.vo.sapvo;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes all 22 strings in field declaration order (orgCode, creditClause,
 * then fbk1 to fbk20), so reordering or inserting fields changes the meaning of existing
 * positional calls.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SapSupplierOrgInfoVOMapping {
    /**
     * The JSON key stays EKORG for both reading and writing, while Java code uses orgCode;
     * renaming the field does not change the wire format.
     */
    @JsonProperty("EKORG")
    private String orgCode;

    /**
     * Bound to the ZTERM key in both directions, whatever the Java field is named.
     */
    @JsonProperty("ZTERM")
    private String creditClause;

    /**
     * 备用字段1
     */
    @JsonProperty("RESERVE1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @JsonProperty("RESERVE2")
    private String fbk2;

    /**
     * 备用字段3
     */
    @JsonProperty("RESERVE3")
    private String fbk3;

    /**
     * 备用字段4
     */
    @JsonProperty("RESERVE4")
    private String fbk4;

    /**
     * 备用字段5
     */
    @JsonProperty("RESERVE5")
    private String fbk5;

    /**
     * 备用字段6
     */
    @JsonProperty("RESERVE6")
    private String fbk6;

    /**
     * 备用字段7
     */
    @JsonProperty("RESERVE7")
    private String fbk7;

    /**
     * 备用字段8
     */
    @JsonProperty("RESERVE8")
    private String fbk8;

    /**
     * 备用字段9
     */
    @JsonProperty("RESERVE9")
    private String fbk9;

    /**
     * 备用字段10
     */
    @JsonProperty("RESERVE10")
    private String fbk10;

    /**
     * 备用字段11
     */
    @JsonProperty("RESERVE11")
    private String fbk11;

    /**
     * 备用字段12
     */
    @JsonProperty("RESERVE12")
    private String fbk12;

    /**
     * 备用字段13
     */
    @JsonProperty("RESERVE13")
    private String fbk13;

    /**
     * 备用字段14
     */
    @JsonProperty("RESERVE14")
    private String fbk14;

    /**
     * 备用字段15
     */
    @JsonProperty("RESERVE15")
    private String fbk15;

    /**
     * 备用字段16
     */
    @JsonProperty("RESERVE16")
    private String fbk16;

    /**
     * 备用字段17
     */
    @JsonProperty("RESERVE17")
    private String fbk17;

    /**
     * 备用字段18
     */
    @JsonProperty("RESERVE18")
    private String fbk18;

    /**
     * 备用字段19
     */
    @JsonProperty("RESERVE19")
    private String fbk19;

    /**
     * 备用字段20
     */
    @JsonProperty("RESERVE20")
    private String fbk20;

}
