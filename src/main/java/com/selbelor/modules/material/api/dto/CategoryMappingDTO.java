/*
 * Holds one goods category's mapping to its three product category levels (one-level line, middle
 * and small classification), each as id, code and name, along with the category's material code
 * rule and ten free string slots, fbk1 to fbk10. Lombok generates getters, setters, equals,
 * hashCode and toString, and chain = true makes the generated setters return this so that calls
 * can be chained.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @className: CategoryMappingDTO
 * @Description 品类映射DTO
 */
@Data
@Accessors(chain = true)
public class CategoryMappingDTO extends BaseDTO {

    /**
     * This is fixed at 1, so the serialized form stays compatible only while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商品品类
     */
    private String cateId;

    /**
     * 品类名称
     */
    private String cateName;

    /**
     * 品类编号
     */
    private String cateCode;

    /**
     * 商品编码规则
     */
    private String materialCodeRule;

    /**
     * 一级线id
     */
    private String productOneCategoryId;

    /**
     * 一级线code
     */
    private String productOneCategoryCode;

    /**
     * 一级线名称
     */
    private String productOneCategoryName;

    /**
     * 中分类id
     */
    private String productSecondCategoryId;

    /**
     * 中分类code
     */
    private String productSecondCategoryCode;

    /**
     * 中分类名称
     */
    private String productSecondCategoryName;

    /**
     * 小分类id
     */
    private String productThirdCategoryId;

    /**
     * 小分类code
     */
    private String productThirdCategoryCode;

    /**
     * 小分类名称
     */
    private String productThirdCategoryName;

    /**
     * Lombok generates getters for fbk1 to fbk10, and their setters are written by hand below.
     */
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    @Override
    public CategoryMappingDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public CategoryMappingDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public CategoryMappingDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public CategoryMappingDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public CategoryMappingDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public CategoryMappingDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public CategoryMappingDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public CategoryMappingDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public CategoryMappingDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Like the other nine, this writes this class's own field and returns this.
     */
    @Override
    public CategoryMappingDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
}
