/*
 * Holds the input for adding one material's inventory settings: ABC class, negative-stock
 * permission, minimum pack quantity, safety, reorder and maximum stock levels with their alert
 * switches, shelf-life and overdue-day rules, lot numbering, reservation, and organization codes.
 * Other records are referenced only by code strings, mostly the fields ending in _number, plus one
 * lot-rule name, never by nested objects. The class carries no logic or validation, so any
 * pairing, such as a quantity with its alert flag or a shelf life with its unit, must be filled in
 * together by the caller.
 */
package com.selbelor.modules.material.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString. Flags documented as 0/1 are
 * primitive booleans, so an unset flag reads false, while an unset Integer or BigDecimal field
 * stays null and must be null-checked before arithmetic.
 */
@Data
public class ErpMaterialInventoryinfoAddVO {
    /**
     * ABC分类
     */
    private String abctype;
    /**
     * 调整ABC分类
     */
    private boolean isautochangeabc;
    /**
     * 允许负库存出库 0不勾选1勾选
     */
    private boolean isallowneginv;
    /**
     * 最小包装数量
     */
    private BigDecimal minpackqty;
    /**
     * 安全库存预警 0不勾选 1勾选
     */
    private boolean issaftyinvalert;
    /**
     * 最低库存预警 0不勾选 1勾选
     */
    private boolean isreorderpointalert;
    /**
     * 物料编码
     */
    private String masterid_number;
    /**
     * 库存单位编码
     */
    private String inventoryunit_number;
    /**
     * 出库规则
     */
    private String outboundrule_number;
    /**
     * 物料仓位
     */
    private String shcp_materialposition;
    /**
     * 是否启用保质期管理
     */
    private boolean enableshelflifemgr;
    /**
     * 保质期单位
     */
    private String shelflifeunit;
    /**
     * 保质期
     */
    private Integer shelflife;
    /**
     * 计算方向
     */
    private String caldirection;
    /**
     * 截止日期计算方式
     */
    private String calculationforenddate;
    /**
     * 提前期单位
     */
    private String leadtimeunit;
    /**
     * 入库逾期天数
     */
    private Integer dateofoverdueforin;
    /**
     * 出库逾期天数
     */
    private Integer dateofoverdueforout;
    /**
     * 效期预警0不勾选
     */
    private boolean enablewarnlead;
    /**
     * 预警提前期
     */
    private Integer warnleadtime;
    /**
     * 启用批号管理 0不勾选1勾选
     */
    private boolean enablelot;
    /**
     * 批号设置规则编码
     */
    private String lotcoderule_number;
    /**
     * 批号设置规则名称
     */
    private String lotcoderule_name;
    /**
     * 安全库存数量
     */
    private BigDecimal saftyinvqty;
    /**
     * 最低库存数量
     */
    private BigDecimal reorderpointqty;
    /**
     * 最低库存比例
     */
    private BigDecimal mininvratio;
    /**
     * 补充数量
     */
    private BigDecimal reorderbatchqty;
    /**
     * 用量
     */
    private BigDecimal consumption;
    /**
     * 是否预留 1预留 0不预留
     */
    private boolean isreserve;
    /**
     * 预留期间
     */
    private Integer reservationperiod;
    /**
     * 最高库存预警 0不勾选1勾选
     */
    private boolean ismaxinvalert;
    /**
     * 最高库存数量
     */
    private BigDecimal maxinvqty;
    /**
     * 创建组织编码
     */
    private String createorg_number;
    /**
     * 物料创建组织
     */
    private String masterid_createorg_number;
    /**
     * 物料创建组织
     */
    private String material_createorg_number;
    /**
     * 编码
     */
    private String shcp_trdno;
}
