/*
 * Holds one material category's matching weights (product name, attribute, brand, barcode, basic
 * unit and hit) as nullable Integers, with status, creator and updater IDs and ten spare string
 * fields. It has no logic of its own; Lombok generates the accessors, equals, hashCode and
 * toString.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each setter return this, so calls like setHitWeight(1).setStatus(s) can
 * be strung together.
 */
@Data
@Accessors(chain=true)
public class ProductPriceWeightDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /*物料分类ID*/
    private String productCategoryId;

    /*物料分类编码*/
    private String productCategoryCode;

    /*物料分类名称*/
    private String productCategoryName;
    /*产品名称权重*/
    private Integer productNameWeight;
    /*产品属性权重*/
    private Integer productAttributeWeight;
    /*品牌名称权重*/
    private Integer brandNameWeight;
    /*条形码权重*/
    private Integer barCodeWeight;
    /*基本计量单位权重*/
    private Integer basicUnitWeight;
    /*命中权重*/
    private Integer hitWeight;
    /*状态*/
    private String status;
    /*创建人ID*/
    private String createById;
    /*修改人ID*/
    private String updateById;
    /*备用字段1*/
    private String fbk1;
    /*备用字段2*/
    private String fbk2;
    /*备用字段3*/
    private String fbk3;
    /*备用字段4*/
    private String fbk4;
    /*备用字段5*/
    private String fbk5;
    /*备用字段6*/
    private String fbk6;
    /*备用字段7*/
    private String fbk7;
    /*备用字段8*/
    private String fbk8;
    /*备用字段9*/
    private String fbk9;
    /*备用字段10*/
    private String fbk10;
}
