/*
 * Maps one row of the els_yh_province_config table to a MyBatis-Plus entity: @TableField binds
 * each field to its column, and Lombok's @Data generates the accessors, equals, hashCode and
 * toString. The code and name are the only fields with @KeyWord, and the ten string columns fbk1
 * to fbk10 repeat one annotation pattern, using each field's name as both column and scope title.
 * Since @EqualsAndHashCode sets callSuper to false, equality ignores fields inherited from
 * BaseEntity, so two provinces that differ only in inherited values compare equal. Every field
 * carries @SrmLength with a max of 100.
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
 * @Description: 银行省份信息表
 */
@TableName("els_yh_province_config")
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_yh_province_config对象", description = "银行省份信息表")
public class ElsYhProvinceConfig extends BaseEntity {

    /**
     * Java serialization checks this fixed id against the one recorded in a serialized stream, so
     * altering it makes previously written instances fail to read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 省份编码
     */
    @Schema(description = "省份编码")
    @TableField("province_code")
    @SrmLength(max = 100, scopeTitle = "省份编码", scopeI18key ="i18n_field_bzAo_3750fcc7")
    @KeyWord
    private String provinceCode;

    /**
     * 省份名称
     */
    @Schema(description = "省份名称")
    @TableField("province_name")
    @SrmLength(max = 100, scopeTitle = "省份名称", scopeI18key ="i18n_field_bzRL_374bc89f")
    @KeyWord
    private String provinceName;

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
