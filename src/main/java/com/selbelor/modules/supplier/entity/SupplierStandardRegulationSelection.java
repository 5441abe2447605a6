/*
 * Maps one row of the supplier_standard_regulation_selection table through MyBatis-Plus: a
 * selectable option with a name, a description and a numeric score, tied to its parent record by
 * headId. Five spare string columns, fbk1 to fbk5, are carried without extra logic. Each field's
 * @SrmLength declares its maximum length together with a title and i18n key for that check, and
 * @Schema documents it for the OpenAPI description. Lombok's @Data generates the accessors,
 * equals, hashCode and toString, while columns common to all entities come from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: supplier_standard_regulation_selection对象
 */
@Data
@TableName("supplier_standard_regulation_selection")
@Tag(name = "supplier_standard_regulation_selection对象", description = "供应商准入条例选项")
public class SupplierStandardRegulationSelection extends BaseEntity {

    /**
     * Fixed serialization version: when instances go through Java serialization, reading them back
     * checks this value, so it should change only when a field change makes older serialized forms
     * incompatible.
     */
    private static final long serialVersionUID = 1L;

    /**headId*/
    @TableField("head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;
    /**选项名称*/
    @TableField("select_name")
    @Schema(description = "选项名称")
    @SrmLength(max = 100, scopeTitle = "选项名称", scopeI18key = "i18n_field_idRL_43c08d13")
    private String selectName;
    /**选项描述*/
    @TableField("select_value")
    @Schema(description = "选项描述")
    @SrmLength(max = 1000, scopeTitle = "选项描述", scopeI18key = "选项描述")
    private String selectValue;

    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
    private String fbk5;
    /**选项分值*/
    @TableField("score")
    @Schema(description = "选项分值")
    @SrmLength(max = 12, scopeTitle = "选项分值", scopeI18key = "i18n_title_optionsScore")
    private BigDecimal score;

}
