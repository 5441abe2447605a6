/*
 * Holds one category configuration row: factory, brand, category code and name, plus three further
 * attributes.
 */
package com.selbelor.modules.extend.mainData.dto;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals and hashCode; with chain set, setters return this so
 * calls can be chained.
 */
@Data
@Accessors(chain = true)
public class MaterialCateConfigDTO {
    /**
     * 工厂
     */
    private String factory;
    /**
     * 品牌
     */
    private String brand;
    /**
     * 品类段代码
     */
    private String cateCode;
    /**
     * 品类名称
     */
    private String cateName;
    /**
     * ceg
     */
    private String ceg;
    /**
     * ff
     */
    private String ff;
    /**
     * tqc
     */
    private String tqc;
}
