/*
 * Jackson-mapped holder for one purchase IQC approval record exchanged with SAP, with every field
 * bound to a fixed uppercase JSON key. Lombok supplies the accessors and constructors, so the
 * class carries no logic and no shared state of its own.
 */
package com.selbelor.modules.quality.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * The all-args constructor takes parameters in field declaration order, so reordering or inserting
 * fields changes that constructor's signature for every caller; callSuper only adds Object's
 * toString output.
 */
@Getter @Setter @ToString(callSuper = true) @NoArgsConstructor @AllArgsConstructor
public class PurchaseIqcApprovalSapVO {
    /**
     * Boxed Long, so the field stays null when the key is missing instead of defaulting to zero.
     */
    @JsonProperty("PRUEFLOS")
    private Long prueflos;

    @JsonProperty("YES_NODECISION")
    private String yesNodecision;

    @JsonProperty("SELMATNR")
    private String selmatnr;

    @JsonProperty("WERK")
    private String werk;

    @JsonProperty("VCODEGRP")
    private String vcodegrp;

    @JsonProperty("VCODE")
    private String vcode;

    /**
     * The quantity fields use BigDecimal so decimal amounts keep their exact digits, with no
     * binary floating-point rounding.
     */
    @JsonProperty("LOSMENGE")
    private BigDecimal losmenge;

    @JsonProperty("LMENGE01")
    private BigDecimal lmenge01;

    @JsonProperty("LMENGE04")
    private BigDecimal lmenge04;

    @JsonProperty("LMENGE07")
    private BigDecimal lmenge07;

    @JsonProperty("VNAME")
    private String vname;

    /**
     * Date and time values are kept as raw strings, and nothing here parses them or checks their
     * format.
     */
    @JsonProperty("VDATUM")
    private String vdatum;

    @JsonProperty("VEZEITERF")
    private String vezeiterf;

    @JsonProperty("VAENAME")
    private String vaename;

    @JsonProperty("VAEDATUM")
    private String vaedatum;

    @JsonProperty("VEZEITAEN")
    private String vezeitaen;

    @JsonProperty("QLGO_VM01")
    private String qlgoVm01;

    @JsonProperty("QLGO_VM04")
    private String qlgoVm04;

    @JsonProperty("SGTXT01")
    private String sgtxt01;

    @JsonProperty("SGTXT04")
    private String sgtxt04;

    @JsonProperty("SGTXT07")
    private String sgtxt07;

    @JsonProperty("BKTXT")
    private String bktxt;

    @JsonProperty("GRUND")
    private String grund;

    @JsonProperty("BLDAT")
    private String bldat;

    @JsonProperty("BUDAT")
    private String budat;

    /**
     * The JSON keys RESERVE1 to RESERVE20 bind to the Java fields fbk1 to fbk20, so the wire name
     * comes only from the annotation and renaming a field leaves the key unchanged.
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

}
