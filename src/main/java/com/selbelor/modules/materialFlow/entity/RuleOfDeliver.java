/*
 * Holds one record of company, plant, material, supplier, batch and quantity data as plain
 * strings, with no logic of its own. Quantities and amounts stay strings, so callers must parse
 * and validate them.
 */
package com.selbelor.modules.materialFlow.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every non-static field, so
 * adding a field also changes equality.
 */
@Data
public class RuleOfDeliver implements Serializable {
    /**
     * 公司账号
     */
    private String elsAccount;

    /**
     * 子账号
     */
    private String subAccount;

    /**
     * 操作类型
     */
    private String optType;

    /**
     * 公司代码
     */
    private String bukrs;

    /**
     * 公司描述
     */
    private String butxt;

    /**
     * 物料描述
     */
    private String maktx;

    /**
     * 工厂编码
     */
    private String werks;

    private String wempf;

    private String twname1;

    private String sptag;

    /**
     * 物料编码
     */
    private String matnr;

    /**
     * 供应商编码
     */
    private String lifnr;

    /**
     * 名称
     */
    private String lname1;

    /**
     * 批号
     */
    private String licha;

    private String hsdat;

    /**
     * 有效期
     */
    private String vfdat;

    /**
     * 净值
     */
    private String dmbtr;

    /**
     * 需求数量
     */
    private String menge;

    /**
     * 移动类型
     */
    private String bwart;

    /**
     * 到货数量
     */
    private String flowQuantity;

    /**
     * 地点描述
     */
    private String tname1;

    private String tzkWerks;

    private String s611Menge;

    /**
     * 品牌
     */
    private String zzpq;

    private String zzdqt;

    /**
     * 采购订单数量
     */
    private String zzpqt;

    private String meins;

    private String zzlifnrDes;

    /**
     * 规格型号
     */
    private String zzgg;

    /**
     * Fixed so serialized instances stay readable after compatible field changes; changing it
     * makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
}
