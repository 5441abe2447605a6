/*
 * Holds one sales-order allocation rule record as a plain serializable bean, with account,
 * material, customer, region and purchasing fields. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString, so the class has no hand-written logic. Every field is a String,
 * including the year and sales quantity, so this class does no numeric parsing or range checking.
 */
package com.selbelor.modules.materialFlow.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 销售订单分配规则
 */
@Data
public class RuleOfSale implements Serializable {
    /**
     * 平台账号
     */
    private String elsAccount;

    /**
     * 子账号
     */
    private String subAccount;

    /**
     * 数据操作方式
     */
    private String optType;

    /**
     * 物料编号
     */
    private String matnr;

    /**
     * 产销工厂
     */
    private String sptag;

    /**
     * 产销工厂描述
     */
    private String maktx;

    /**
     * 规格
     */
    private String zzgg;

    /**
     * 计量单位
     */
    private String meins;

    /**
     * 供应商描述
     */
    private String  zzlifnrDes;

    /**
     * 年份
     */
    private String ofame;

    /**
     * 销售量
     */
    private String saleQuantity;

    /**
     * 销售组织
     */
    private String vkorg;

    /**
     * 客户编号
     */
    private String kunnr;

    /**
     * 客户描述
     */
    private String tname1;

    /**
     * 大区描述
     */
    private String zdqmc;

    /**
     * 令采省份描述
     */
    private String butxt;

    /**
     * 大区T编码描述
     */
    private String zzdqt;

    /**
     * 大区编码
     */
    private String zzdq;

    /**
     * 令采省份编码
     */
    private String zzpq;

    /**
     * 令采省份T编码描述
     */
    private String zzpqt;

    /**
     * 送达方编码
     */
    private String kunag;

    /**
     * 采购机构
     */
    private String licha;

    /**
     * Fixing the serial version keeps the serialized form compatible across recompiles. Changing
     * it makes earlier serialized copies fail to deserialize with InvalidClassException. Lombok
     * skips static fields, so this one gets no accessor.
     */
    private static final long serialVersionUID = 1L;
}
