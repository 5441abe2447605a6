/*
 * Adds a needed quantity, a material classification code and a warehouse number and name to the
 * inherited purchase material head view; Lombok generates getters and setters, and a toString that
 * also prints the parent's fields.
 */
package com.selbelor.modules.material.vo;

import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @description: 需收料单头视图
 */
@Getter
@Setter
@ToString(callSuper = true)
public class RecallMaterialHeadVO extends PurchaseMaterialHeadVO{

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "需领数量")
    private BigDecimal needQuantity;

    @ApiModelProperty(value = "物料类型 1- 普通物料  2-回收料")
    private String materialClassify;

    @ApiModelProperty(value = "仓库")
    @Dict(dicCode = "warehouse_number")
    private String warehouseNumber;

    @ApiModelProperty(value = "仓库名称")
    private String warehouseName;

    public RecallMaterialHeadVO() {
    }

    /**
     * Sets only the four fields declared here; inherited fields are left to the parent's
     * no-argument constructor.
     */
    public RecallMaterialHeadVO(BigDecimal needQuantity, String materialClassify, String warehouseNumber, String warehouseName) {
        this.needQuantity = needQuantity;
        this.materialClassify = materialClassify;
        this.warehouseNumber = warehouseNumber;
        this.warehouseName = warehouseName;
    }
}
