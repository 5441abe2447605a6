/*
 * Holds one record whose upper-case JSON keys fastjson maps onto descriptive field names, both
 * when parsing and when serializing. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.selbelor.modules.materialFlow.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;

@Data
public class MaterialFlowDetailSaleDTO extends BaseEntity {

    @JSONField(name = "MAKTX")
    private String materialName;

    @JSONField(name = "CHARG")
    private String charg;

    @JSONField(name = "ZDQMC")
    private String region;

    /**
     * Quantities, dates and prices are all held as Strings, so values keep their input text and
     * need parsing before any arithmetic.
     */
    @JSONField(name = "MENGE")
    private String menge;

    @JSONField(name = "SPTAG")
    private String saleDate;

    @JSONField(name = "ZZGG")
    private String materialSpec;

    @JSONField(name = "ZZPQT")
    private String area;

    /**
     * Alongside its JSON key, this field alone carries a Dict annotation with a dictionary code.
     */
    @JSONField(name = "MEINS")
    @Dict(dicCode = "ZRFC_MD_GET_T006A")
    private String materialUnit;

    @JSONField(name = "TNAME1")
    private String shopName;

    @JSONField(name = "KUNNR")
    private String shop;

    @JSONField(name = "BUTXT")
    private String branchOffice;

    @JSONField(name = "OFAME")
    private String ofame;

    @JSONField(name = "ZZDQT")
    private String branch;

    @JSONField(name = "ZZLIFNR_DES")
    private String productionUnits;

    @JSONField(name = "LICHA")
    private String productionLotNumber;

    @JSONField(name = "MATNR")
    private String materialNumber;

    /**
     * With no JSONField, fastjson uses the property name saleQuantity as this field's key.
     */
    private String saleQuantity;

    @JSONField(name = "MSEH6")
    private String materialUnitName;

    /**
     * The total and unit prices arrive as separate keys, and nothing here derives one from the
     * other and a quantity.
     */
    @JSONField(name = "UMKZWI2")
    private String totalPrice;

    @JSONField(name = "DJ")
    private String unitPrice;

    @JSONField(name = "ZZPZWH")
    private String approvalNumber;


}
