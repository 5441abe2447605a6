/*
 * Carries one stock row for a stocktaking rule as a plain serializable bean. Lombok @Data
 * generates its getters, setters, equals, hashCode and toString. Every field is a String,
 * including the counted quantity and the dates, so no parsing or range check happens here.
 */
package com.selbelor.modules.materialFlow.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 盘点规则库存表
 */
@Data
public class RuleOfStock implements Serializable {

    private String elsAccount;
    private String subAccount;
    private String optType;
    /**
     * 公司代码
     */
    private String zbukrs;
    /**
     * Name text kept beside zbukrs; nothing in this class keeps the two consistent.
     */
    private String zbukrsName;
    /**
     * 主生产商
     */
    private String zzpq;
    private String zzpqName;
    private String werks;
    private String werksName;
    /**
     * 盘点数量
     */
    private String clabs;
    /**
     * 物料号
     */
    private String matnr;
    /**
     * 含量等级
     */
    private String zzgg;
    /**
     * 验收地要求
     */
    private String zzlifnrDes;
    /**
     * 物料名称
     */
    private String maktx;
    /**
     * LOT批次
     */
    private String licha;
    /**
     * 生产日期
     */
    private String hsdat;
    /**
     * 失效日期
     */
    private String vfdat;
    private String lifnr;
    private String lname1;
    /**
     * 计量单位
     */
    private String meins;
    /**
     * 公司
     */
    private String bukrs;
    /**
     * 批次
     */
    private String charg;
    private String bukrsName;
    /**
     * 采购等级
     */
    private String zzdqt;
    /**
     * 盘点年
     */
    private String lfgja;
    /**
     * 盘点期间
     */
    private String lfmon;
    /**
     * 是否过期
     */
    private String istoexpirdate;
    /**
     * Fixed serialization version, so instances serialized under it still read back while this
     * value stays unchanged.
     */
    private static final long serialVersionUID = 1L;
}
