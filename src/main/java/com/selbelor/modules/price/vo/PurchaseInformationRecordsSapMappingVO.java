package com.selbelor.modules.price.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/*采购信息*/
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseInformationRecordsSapMappingVO {

    /*信息记录编号*/
    @JsonProperty("ZSRMID")
    private String infoRecordNumber;

    /*供应商编号*/
    @JsonProperty("LIFNR")
    private String supplierCode;

    /*供应商名称*/
    @JsonProperty("NAME1")
    private String supplierName;

    /*物料编号*/
    @JsonProperty("MATNR")
    private String materialNumber;

    /*物料描述*/
    @JsonProperty("MAKTX")
    private String materialDesc;

    /*物料组*/
    @JsonProperty("MATKL")
    private String materialGroup;

    /*采购单位*/
    @JsonProperty("BPRME")
    private String purchaseUnit;

    /*记录创建日期*/
    @JsonProperty("ERDAT")
    private String createTime;

    /*工厂*/
    @JsonProperty("WERKS")
    private String factory;

    /*采购组织*/
    @JsonProperty("EKORG")
    private String purchaseOrg;

    /*信息类别*/
    @JsonProperty("ESOKZ")
    private String recordType;

    /*采购组*/
    @JsonProperty("EKGRP")
    private String purchaseGroup;

    /*计划交货时间（天）*/
    @JsonProperty("APLFZ")
    private Integer deliveryDays;

    /*装运须知*/
    @JsonProperty("EVERS")
    private String evers;

    /*标准订单数量*/
    @JsonProperty("NORBM")
    private String norbm;

    /*最小订单数量*/
    @JsonProperty("MINBM")
    private String minbm;

    /*最短剩余货架寿命*/
    @JsonProperty("MHDRZ")
    private String mhdrz;

    /*最大订单数量*/
    @JsonProperty("BSTMA")
    private String bstma;

    /*不足交付公差*/
    @JsonProperty("UNTTO")
    private String underDeliveryTolerance;

    /*过度交付公差*/
    @JsonProperty("UEBTO")
    private String overDeliveryTolerance;

    /*基本计量单位*/
    @JsonProperty("LMEIN")
    private String baseUnit;

    /*转换分母*/
    @JsonProperty("UMREN")
    private String umren;

    /*转换分子*/
    @JsonProperty("UMREZ")
    private String umrez;

    /*净价价格*/
    @JsonProperty("NETPR1")
    private String netPrice;

    /*价格单位*/
    @JsonProperty("PEINH1")
    private String priceUnit;

    /*货币代码*/
    @JsonProperty("WAERS1")
    private String currencyCode;

    /*条件记录生效日期*/
    @JsonProperty("DATAB")
    private String effectiveDate;

    /*有效期截止日期*/
    @JsonProperty("DATBI")
    private String expiryDate;

    /*税码*/
    @JsonProperty("MWSKZ")
    private String taxCode;

    /*卖方产品规格*/
    @JsonProperty("IDNLF")
    private String saleMaterialSpec;

}
