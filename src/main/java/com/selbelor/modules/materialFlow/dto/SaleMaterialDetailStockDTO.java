package com.selbelor.modules.materialFlow.dto;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 对应库存请求
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class SaleMaterialDetailStockDTO {

    /**
     * 办事处
     */
    private String branchOffice;

    /**
     * 批次号
     */
    private String batchNumber;

    /**
     * OA-销售部门
     */
    private String branch;

    /**
     * 地区
     */
    private String area;

    /**
     * 商铺代码
     */
    private String shop;

    /**
     * 店名 + 代码
     */
    private String shopName;

    /**
     * 物料编号
     */
    private String materialNumber;

    /**
     * 物料名称
     */
    private String materialName;

    /**
     * 规格
     */
    private String materialSpec;

    /**
     * 物料单位
     */
    @Dict(dicCode = "ZRFC_MD_GET_T006A")
    private String materialUnit;

    /**
     * 生产单位
     */
    private String productionUnits;

    /**
     * 生产批号
     */
    private String productionLotNumber;

    /**
     * 生产日期
     */
    private String productDate;

    /**
     * 有效期
     */
    private String productExpDate;

    /**
     * 库存
     */
    private String inventoryQuantity;

    /**
     * 供应商编码
     */
    private String batchSupplier;

    /**
     * 供应商名字
     */
    private String batchSupplierName;

    /**
     * 采购组织编码
     */
    private String batchPurchaseOrgCode;

    /**
     * 采购组织名字
     */
    private String batchPurchaseOrgName;

    /**
     * 是否过期
     */
    @Dict(dicCode = "yn")
    private String  isToExpirDate;

}
