/*
 * Maps each row of the supplier_standard_regulation_selection table onto an object through
 * MyBatis-Plus, binding every field to its column by TableField and inheriting whatever BaseEntity
 * supplies. A row holds one option under a parent record keyed by headId, along with its name and
 * description text, a BigDecimal score and five spare text columns. Each of these fields declares
 * an SrmLength maximum.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. With chain set, each setter
 * returns this, so new
 * SupplierStandardRegulationSelection().setSelectName("A").setScore(BigDecimal.ONE) builds an
 * option in one expression. The generated equals and hashCode do not call the superclass, so
 * BaseEntity fields play no part when two options are compared or hashed.
 */
@Data
@Accessors(chain = true)
@TableName("supplier_standard_regulation_selection")
@ApiModel(value = "supplier_standard_regulation_selection对象", description = "供应商准入条例选项")
public class SupplierStandardRegulationSelection extends BaseEntity {

    /**
     * Fixed at 1 so that, if instances are serialized, data written by an earlier build still
     * reads back after a recompile; editing this value breaks reading that older data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField("head_id")
    @ApiModelProperty(value = "headId", position = 2)
	@SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * 选项名称
     */
    @TableField("select_name")
    @ApiModelProperty(value = "选项名称", position = 3)
	@SrmLength(max = 100, scopeTitle = "选项名称", scopeI18key = "i18n_field_idRL_43c08d13")
    private String selectName;

    /**
     * 选项描述
     */
    @TableField("select_value")
    @ApiModelProperty(value = "选项描述", position = 4)
	@SrmLength(max = 1000, scopeTitle = "选项描述", scopeI18key = "选项描述")
    private String selectValue;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 5)
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 6)
	@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 7)
	@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 8)
	@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 9)
	@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
    private String fbk5;

    /**
     * 选项分值
     */
    @TableField("score")
    @ApiModelProperty(value = "选项分值", position = 9)
	@SrmLength(max = 12, scopeTitle = "选项分值", scopeI18key = "i18n_title_optionsScore")
    private BigDecimal score;

}
