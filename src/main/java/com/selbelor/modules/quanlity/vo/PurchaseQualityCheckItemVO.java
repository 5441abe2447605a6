/*
 * Holds one monthly quality-check row per supplier and material: qualified, unqualified and total
 * counts, the qualified ratio with its target, and a score, all as Strings.
 */
package com.selbelor.modules.quanlity.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, equals and hashCode over these fields only, not superclass state.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseQualityCheckItemVO {

    // 相应商账号
    private String toElsAccount;

    // 供应商编码
    private String supplierCode;

    // 供应商名称
    private String supplierName;

    // 当月合格数
    private String qualified;

    // 当月不合格数
    private String unQualified;

    // 当月总检验数
    private String allCount;

    // 合格率
    private String qualifiedRatio;

    // 合格率目标
    private String target;

    // 年
    private String yearStr;

    //月
    private String monthStr;

    // 评分项目-》物料号
    private String materialNumber;

    // 评分项目-》物料名称
    private String materialName;

    // 评分项目-》工厂
    private String factory;

    // 评分
    private String score;


}
