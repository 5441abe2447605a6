/*
 * A serializable value object that carries one record of thirty-one text fields to and from JSON
 * through fastjson, with each field bound to a key of the same name. Lombok generates the getters,
 * setters, equals, hashCode and toString at compile time. No field is checked or converted here,
 * so callers handle any validation and parsing.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * Lombok's equals and hashCode use all thirty-one fields, so two instances are equal only when
 * every string matches, and nulls count as matching nulls.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class GoodsLiscenseManagerResultVO implements Serializable {
    /**
     * The explicit name pins the JSON key, so renaming the Java field leaves the wire format
     * unchanged; the empty label adds nothing.
     */
    @JSONField(name = "entryid", label = "")
    private String entryid;

    @JSONField(name = "goodsid", label = "")
    private String goodsid;

    @JSONField(name = "licenseid", label = "")
    private String licenseid;

    @JSONField(name = "inputmanid", label = "")
    private String inputmanid;

    /**
     * Fields named like dates are plain strings, so the incoming text is kept as it is, with no
     * date format enforced.
     */
    @JSONField(name = "credate", label = "")
    private String credate;

    @JSONField(name = "seqid", label = "")
    private String seqid;

    @JSONField(name = "relatlotids", label = "")
    private String relatlotids;

    @JSONField(name = "licensetypeid", label = "")
    private String licensetypeid;

    @JSONField(name = "licensecode", label = "")
    private String licensecode;

    @JSONField(name = "maincontent", label = "")
    private String maincontent;

    @JSONField(name = "signdate", label = "")
    private String signdate;

    @JSONField(name = "signdepartment", label = "")
    private String signdepartment;

    @JSONField(name = "validondate", label = "")
    private String validondate;

    @JSONField(name = "validenddate", label = "")
    private String validenddate;

    @JSONField(name = "filesopcode", label = "")
    private String filesopcode;

    @JSONField(name = "usestatus", label = "")
    private String usestatus;

    @JSONField(name = "memo", label = "")
    private String memo;

    @JSONField(name = "stopreason", label = "")
    private String stopreason;

    @JSONField(name = "supplyid", label = "")
    private String supplyid;

    @JSONField(name = "sucon", label = "")
    private String sucon;

    @JSONField(name = "docid", label = "")
    private String docid;

    @JSONField(name = "license", label = "")
    private String license;

    @JSONField(name = "aptitudeflag", label = "")
    private String aptitudeflag;

    @JSONField(name = "oldlicenseid", label = "")
    private String oldlicenseid;

    @JSONField(name = "srmid", label = "")
    private String srmid;

    @JSONField(name = "approvememo", label = "")
    private String approvememo;

    @JSONField(name = "approvestatus", label = "")
    private String approvestatus;

    @JSONField(name = "approvedate", label = "")
    private String approvedate;

    @JSONField(name = "approvemanid", label = "")
    private String approvemanid;

    @JSONField(name = "modifyreason", label = "")
    private String modifyreason;

    /**
     * As with every field, this stays null when its key is missing from the parsed JSON.
     */
    @JSONField(name = "modifymanid", label = "")
    private String modifymanid;
}
