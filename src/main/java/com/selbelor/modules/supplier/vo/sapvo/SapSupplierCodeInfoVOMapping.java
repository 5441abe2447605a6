/*
 * Has the same fields as SapSupplierCodeInfoVO but annotated for Jackson, so JSON keyed by SAP
 * field names (BUKRS, AKONT, ZTERM, TLFNS, RESERVE1 to RESERVE20) binds to readable Java names.
 * Since the field names match the plain VO, a copy by property name pairs each field with its
 * twin.
 */
package com.selbelor.modules.supplier.vo.sapvo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Jackson's default binding needs the no-argument constructor and setters to create and fill the
 * object.
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SapSupplierCodeInfoVOMapping {
    /**
     * JsonProperty renames the field both ways: reading needs the key BUKRS, and writing emits
     * BUKRS, not company.
     */
    @JsonProperty(value = "BUKRS")
    private String company;
    @JsonProperty(value = "AKONT")
    private String ledgerSubject;
    @JsonProperty(value = "ZTERM")
    private String creditClause;
    @JsonProperty(value = "TLFNS")
    private String deliveryClause;
    /**
     * The RESERVE keys map one-to-one by number, so RESERVE7 fills fbk7.
     */
    @JsonProperty(value = "RESERVE1")
    private String fbk1;
    @JsonProperty(value = "RESERVE2")
    private String fbk2;
    @JsonProperty(value = "RESERVE3")
    private String fbk3;
    @JsonProperty(value = "RESERVE4")
    private String fbk4;
    @JsonProperty(value = "RESERVE5")
    private String fbk5;
    @JsonProperty(value = "RESERVE6")
    private String fbk6;
    @JsonProperty(value = "RESERVE7")
    private String fbk7;
    @JsonProperty(value = "RESERVE8")
    private String fbk8;
    @JsonProperty(value = "RESERVE9")
    private String fbk9;
    @JsonProperty(value = "RESERVE10")
    private String fbk10;
    @JsonProperty(value = "RESERVE11")
    private String fbk11;
    @JsonProperty(value = "RESERVE12")
    private String fbk12;
    @JsonProperty(value = "RESERVE13")
    private String fbk13;
    @JsonProperty(value = "RESERVE14")
    private String fbk14;
    @JsonProperty(value = "RESERVE15")
    private String fbk15;
    @JsonProperty(value = "RESERVE16")
    private String fbk16;
    @JsonProperty(value = "RESERVE17")
    private String fbk17;
    @JsonProperty(value = "RESERVE18")
    private String fbk18;
    @JsonProperty(value = "RESERVE19")
    private String fbk19;
    @JsonProperty(value = "RESERVE20")
    private String fbk20;
}
