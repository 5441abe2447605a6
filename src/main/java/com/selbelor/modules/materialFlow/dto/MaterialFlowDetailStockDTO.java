/*
 * Holds one batch-level stock row whose fields fastjson binds from upper-case source keys such as
 * CHARG, MATNR and CLABS, both when parsing and when serializing. Every value stays a String,
 * including quantity and dates, so no number or date parsing happens here. The near-expiry flag
 * has no JSONField, so fastjson binds it under its own field name. Fields inherited from
 * BaseEntity come along with each row.
 */
package com.selbelor.modules.materialFlow.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;

/**
 * Lombok generates getters, setters, toString, equals and hashCode from this class's own fields;
 * by default its equals and hashCode do not call the superclass, so BaseEntity fields do not count
 * when comparing rows. The two Dict annotations attach dictionary codes to the unit and
 * near-expiry fields.
 */
@Data
public class MaterialFlowDetailStockDTO extends BaseEntity {
    
    /**
     * 采购主体 ZBUKRS_NAME
     */
    @JSONField(name = "ZBUKRS_NAME")
    private String branchOffice;
    /**
     * 批次号 CHARG
     */
    @JSONField(name = "CHARG")
    private String batchNumber;
    /**
     * 渠道 ZZDQT
     */
    @JSONField(name = "ZZDQT")
    private String branch;
    /**
     * 区域 ZZPQ_NAME
     */
    @JSONField(name = "ZZPQ_NAME")
    private String area;
    /**
     * 原采购工厂 WERKS
     */
    @JSONField(name = "WERKS")
    private String shop;
    /**
     * 原采购工厂名称 WERKS_NAME
     */
    @JSONField(name = "WERKS_NAME")
    private String shopName;
    /**
     * 物料编码 MATNR
     */
    @JSONField(name = "MATNR")
    private String materialNumber;
    /**
     * 物料名称 MAKTX
     */
    @JSONField(name = "MAKTX")
    private String materialName;
    /**
     * 物料规格  ZZGG
     */
    @JSONField(name = "ZZGG")
    private String materialSpec;
    /**
     * 基本单位 MEINS
     */
    @JSONField(name = "MEINS")
    @Dict(dicCode = "ZRFC_MD_GET_T006A")
    private String materialUnit;
    /**
     * 生产单位  ZZLIFNR_DES
     */
    @JSONField(name = "ZZLIFNR_DES")
    private String productionUnits;
    /**
     * 生产批号  LICHA
     */
    @JSONField(name = "LICHA")
    private String productionLotNumber;
    /**
     * 生产日期 HSDAT
     */
    @JSONField(name = "HSDAT")
    private String productDate;
    /**
     * 效期日期 VFDAT
     */
    @JSONField(name = "VFDAT")
    private String productExpDate;
    /**
     * 库存数量 CLABS
     */
    @JSONField(name = "CLABS")
    private String inventoryQuantity;
    /**
     * 供应商编码 LIFNR
     */
    @JSONField(name = "LIFNR")
    private String batchSupplier;
    /**
     * 供应商名称 LNAME1
     */
    @JSONField(name = "LNAME1")
    private String batchSupplierName;
    /**
     * 采购组织  BUKRS
     */
    @JSONField(name = "BUKRS")
    private String batchPurchaseOrgCode;
    /**
     * 采购组织名称  BUKRS_NAME
     */
    @JSONField(name = "BUKRS_NAME")
    private String batchPurchaseOrgName;
    /**
     * 是否近效期  yn
     */
    @Dict(dicCode = "yn")
    private String isToExpirDate;
    /**
     * 基本单位名称 MSEH6
     */
    @JSONField(name = "MSEH6")
    private String materialUnitName;
    /**
     * 批准文号 ZZPZWH
     */
    @JSONField(name = "ZZPZWH")
    private String approvalNumber;
}
