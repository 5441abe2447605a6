/*
 * Holds one material row read from an external database result, with fastjson's JSONField mapping
 * each upper-case column key onto this system's field name. Every value, including ids and the
 * update time, is kept as a plain string.
 */
package com.selbelor.modules.material.third.sql.dto;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

@Data
public class MaterialFromOracleDto {
    /**
     * 物料分类编码
     */
    @JSONField(name = "CATEGORY_ID")
    private String cateCode;

    /**
     * 物料编码ID
     */
    @JSONField(name = "INVENTORY_ITEM_ID")
    private String sourceId;

    /**
     * 物料分类名称
     */
    @JSONField(name = "CATEGORY2")
    private String cateName;

    /**
     * 主计量单位代码
     */
    @JSONField(name = "PRIMARY_UOM_CODE")
    private String baseUnit;

    /**
     * 物料编码
     */
    @JSONField(name = "ITEM_CODE")
    private String materialNumber;

    /**
     * 库存物料状态
     */
    @JSONField(name = "INVENTORY_ITEM_STATUS_CODE")
    private String inventoryItemStatusCode;

    /**
     * 工厂（工厂代码）
     */
    @JSONField(name = "ORGANIZATION_ID")
    private String factoryCode;

    /**
     * 物料描述
     */
    @JSONField(name = "ITEM_NAME")
    private String materialName;

    /**
     * 更新时间
     */
    @JSONField(name = "UPDATE_TIME")
    private String updateTime;
}
