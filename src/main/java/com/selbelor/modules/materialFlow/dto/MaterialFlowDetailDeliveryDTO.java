package com.selbelor.modules.materialFlow.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;

/**
 * &#x7269;&#x6d41;&#x8ffd;&#x6eaf;&#x8ba2;&#x5355;&#x4ea4;&#x4ed8;
 *
 */
@Data
public class MaterialFlowDetailDeliveryDTO extends BaseEntity {

    /**
     * &#x5206;&#x516c;&#x53f8;
     */
    @JSONField(name = "ZZDQT")
    private String branchOffice;

    /**
     * &#x8f66;&#x95f4;
     */
    @JSONField(name = "WEMPF")
    private String shop;

    /**
     * &#x8f66;&#x95f4;name
     */
    @JSONField(name = "TWNAME1")
    private String shopName;

    /**
     * &#x7269;&#x6599;&#x540d;&#x79f0;
     */
    @JSONField(name = "MAKTX")
    private String materialName;

    /**
     * &#x8ba1;&#x4ef7;&#x516c;&#x53f8;
     */
    @JSONField(name = "WERKS")
    private String postingCompanyCode;

    /**
     * &#x91c7;&#x57fa;
     */
    @JSONField(name = "PL")
    private String purchaseLots;

    /**
     * &#x6570;&#x91cf;
     */
    @JSONField(name = "MENGE")
    private String menge;

    /**
     * &#x4ea4;&#x4ed8;&#x65e5;&#x671f;
     */
    @JSONField(name = "SPTAG")
    private String deliveryDate;

    /**
     * &#x89c4;&#x683c;
     */
    @JSONField(name = "ZZGG")
    private String materialSpec;

    /**
     * 单位
     */
    @JSONField(name = "MEINS")
    @Dict(dicCode = "ZRFC_MD_GET_T006A")
    private String materialUnit;

    /**
     * &#x5206;&#x533a;
     */
    @JSONField(name = "ZZPQT")
    private String area;

    /**
     * 生产批次号
     */
    @JSONField(name = "LICHA")
    private String productionLotNumber;

    /**
     * 计价公司名称
     */
    @JSONField(name = "TNAME1")
    private String postingCompanyName;

    /**
     * 供应商名称
     */
    @JSONField(name = "LNAME1")
    private String supplierName;

    /**
     * 采购批次公司英文字母
     */
    @JSONField(name = "BUKRS")
    private String batchCompanyCode;

    /**
     * 生产批次的生产日期
     */
    @JSONField(name = "HSDAT")
    private String productDate;

    /**
     * 公司名称
     */
    @JSONField(name = "BUTXT")
    private String batchCompanyName;

    /**
     * 本位币金额
     */
    @JSONField(name = "DMBTR")
    private String dmbtr;

    /**
     * 生产批次的有效期
     */
    @JSONField(name = "VFDAT")
    private String productExpDate;


    /**
     * 供应商
     */
    @JSONField(name = "LIFNR")
    private String supplierCode;

    /**
     * 生产单位
     */
    @JSONField(name = "ZZLIFNR_DES")
    private String productionUnits;


    /**
     * 物料编码
     */
    @JSONField(name = "MATNR")
    private String materialNumber;

    /**
     * 数量
     */
    @JSONField(name = "FLOW_QUANTITY")
    private String flowQuantity;

    /**
     * 计量单位名称
     */
    @JSONField(name = "MSEH6")
    private String materialUnitName;

    /**
     * 批准文件号
     */
    @JSONField(name = "ZZPZWH")
    private String approvalNumber;


}
