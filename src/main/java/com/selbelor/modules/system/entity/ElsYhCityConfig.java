/*
 * Maps one row of the els_yh_city_config table to a MyBatis-Plus entity: @TableField binds each
 * field to its column, and Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString. Besides the province id, city code and city name, the class has ten string columns,
 * fbk1 to fbk10, with identical annotations; each uses its own name as both column and scope
 * title. Because @EqualsAndHashCode sets callSuper to false, fields inherited from BaseEntity are
 * left out of equals and hashCode, so two cities that differ only in inherited values compare
 * equal. Every field has @SrmLength with a max of 100, and only cityCode and cityName carry
 * @KeyWord.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 城市信息表
 */
@TableName("els_yh_city_config")
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_yh_city_config对象", description = "银行城市信息表")
public class ElsYhCityConfig extends BaseEntity {

    /**
     * Java serialization compares this id with the one stored in a serialized stream, so changing
     * it makes instances written under the old value fail to read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 省份id
     */
    @Schema(description = "省份id")
    @TableField("province_id")
    @SrmLength(max = 100)
    private String provinceId;

    /**
     * 城市编码
     */
    @Schema(description = "城市编码")
    @TableField("city_code")
    @SrmLength(max = 100, scopeTitle = "城市编码", scopeI18key ="i18n_field_LKAo_295aae9f")
    @KeyWord
    private String cityCode;

    /**
     * 城市名称
     */
    @Schema(description = "城市名称")
    @TableField("city_name")
    @SrmLength(max = 100, scopeTitle = "城市名称", scopeI18key ="i18n_field_city")
    @KeyWord
    private String cityName;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key ="")
    private String fbk1;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key ="")
    private String fbk2;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key ="")
    private String fbk3;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key ="")
    private String fbk4;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key ="")
    private String fbk5;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key ="")
    private String fbk6;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key ="")
    private String fbk7;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key ="")
    private String fbk8;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key ="")
    private String fbk9;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key ="")
    private String fbk10;

}
