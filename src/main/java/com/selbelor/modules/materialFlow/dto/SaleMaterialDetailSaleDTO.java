/*
 * Holds one material sales row as plain String fields: shop, region, batch, production lot, sale
 * date and quantities. Dates and quantities are kept as text, so callers must parse them.
 */
package com.selbelor.modules.materialFlow.dto;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields. Equals skips
 * the superclass, while toString also includes Object's own toString output.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class SaleMaterialDetailSaleDTO   {

    // 物料描述（物料名称）
    private String materialName;

    // 批次
    private String charg;

    // 地区
    private String region;

    // 出库数量
    private String menge;

    // 单据过账时间（销售日期）
    private String saleDate;

    // 规格
    private String materialSpec;

    // 地区
    private String area;

    // 物料单位
    @Dict(dicCode = "ZRFC_MD_GET_T006A")
    private String materialUnit;

    // 店名 + 代码
    private String shopName;

    // 商铺代码
    private String shop;

    // 办事处
    private String branchOffice;

    // 上市许可企业
    private String ofame;

    // OA-销售部门
    private String branch;

    // 生产单位
    private String productionUnits;

    // 生产批号
    private String productionLotNumber;

    // 批号组件物料
    private String materialNumber;

    // 销售数量
    private String saleQuantity;

}
