/*
 * Carries one delivery detail row of material flow data as plain String fields covering the
 * selling party, plant, material, batch, manufacturer, posting company, quantities, amount and
 * dates. Quantities, amounts and dates are all held as text, so any caller must parse them itself;
 * the unit field carries the Dict annotation with dictionary code ZRFC_MD_GET_T006A.
 */
package com.selbelor.modules.materialFlow.dto;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.ToString;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from every field, so a field
 * added here appears in all of them without further code.
 */
@Data
@ToString(callSuper = true)
public class SaleMaterialDetailDeliveryDTO{
    /**
     * 售达方
     */
    private String branchOffice;
    /**
     * 工厂
     */
    private String shop;
    /**
     * 工厂名称
     */
    private String shopName;
    /**
     * 物料描述
     */
    private String materialName;
    /**
     * 发货公司代码
     */
    private String postingCompanyCode;
    /**
     * Held as text like every other field here, so any numeric use requires parsing by the
     * consumer.
     */
    private String purchaseLots;
    /**
     * 发货数量
     */
    private String menge;
    /**
     * 发货日期
     */
    private String deliveryDate;
    /**
     * 规格
     */
    private String materialSpec;
    /**
     * 单位
     */
    @Dict(dicCode = "ZRFC_MD_GET_T006A")
    private String materialUnit;
    /**
     * 批次整体状态
     */
    private String area;
    /**
     * 生产批号
     */
    private String productionLotNumber;
    /**
     * 发货公司名称
     */
    private String postingCompanyName;
    /**
     * 生产商名称
     */
    private String supplierName;
    /**
     * 批次公司代码
     */
    private String batchCompanyCode;
    /**
     * 生产日期
     */
    private String productDate;
    /**
     * 批次公司名称
     */
    private String batchCompanyName;
    /**
     * 发货金额
     */
    private String dmbtr;
    /**
     * 有效期
     */
    private String productExpDate;
    /**
     * 生产商代码
     */
    private String supplierCode;
    /**
     * 序列号
     */
    private String productionUnits;
    /**
     * 物料
     */
    private String materialNumber;
    /**
     * 流向数量
     */
    private String flowQuantity;
}
