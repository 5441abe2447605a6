/*
 * Maps one row of the purchase_yh_city table through MyBatis-Plus. @TableName binds the class to
 * the table, and each @TableField binds a field to the named column, so the mapper reads and
 * writes these columns together with whatever BaseEntity declares. Lombok @Data generates the
 * accessors, toString, equals and hashCode at compile time. A city row holds its province only as
 * the plain string provinceId, and nothing in this class checks that value against a province row.
 * Every column, including the ten fbk ones, carries @SrmLength with max 100.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 银行城市信息表
 */
@Data
@TableName("purchase_yh_city")
@Tag(name = "purchase_yh_city对象", description = "银行城市信息表")
public class PurchaseYhCity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 省份id
     */
    @Schema(description = "省份id")
    @TableField("province_id")
    @SrmLength(max = 100)
    private java.lang.String provinceId;

    /**
     * 城市编码
     */
    @Schema(description = "城市编码")
    @TableField("city_code")
    @SrmLength(max = 100)
    private java.lang.String cityCode;

    /**
     * 城市名称
     */
    @Schema(description = "城市名称")
    @TableField("city_name")
    @SrmLength(max = 100)
    private java.lang.String cityName;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;

}
