/*
 * Maps one row of table bidding_evaluation_regulation_selection through MyBatis-Plus, with each
 * field bound to the column named in its TableField annotation. A row holds a headId, an option
 * label such as A or B, an option value, a numeric score and five spare string columns fbk1 to
 * fbk5. Lombok generates the accessors, and SrmLength annotations cap the lengths of the values.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Setters return this, so they can be chained. Because callSuper is false, the generated equals
 * and hashCode compare only the fields declared in this class, so two instances that differ only
 * in inherited BaseEntity fields count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("bidding_evaluation_regulation_selection")
@ApiModel(value="bidding_evaluation_regulation_selection对象", description="评标条例选项")
public class BiddingEvaluationRegulationSelection extends BaseEntity {

    /**
     * Fixed version marker for Java serialization of this class.
     */
    private static final long serialVersionUID = 1L;


    /** headId */
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    @TableField("head_id")
    private String headId;

    /** 选项编号（如：A、B、C等） */
    @ApiModelProperty(value = "选项编号（如：A、B、C等）", position = 3)
    @SrmLength(max = 100, scopeTitle = "选项编号（如：A、B、C等）", scopeI18key = "i18n_title_optionsNumExample")
    @TableField("select_name")
    private String selectName;

    /** 选项值 */
    @ApiModelProperty(value = "选项值", position = 4)
    @SrmLength(max = 100, scopeTitle = "选项值", scopeI18key = "i18n_title_optionsValue")
    @TableField("select_value")
    private String selectValue;

    /** 选项分值 */
    @ApiModelProperty(value = "选项分值", position = 5)
    @SrmLength(max = 12, scopeTitle = "选项分值", scopeI18key = "i18n_title_optionsScore")
    @TableField("score")
    private BigDecimal score;

    /** fbk1 */
    @ApiModelProperty(value = "fbk1", position = 6)
    @SrmLength(max = 100)
    @TableField("fbk1")
    private String fbk1;

    /** fbk2 */
    @ApiModelProperty(value = "fbk2", position = 7)
    @SrmLength(max = 100)
    @TableField("fbk2")
    private String fbk2;

    /** fbk3 */
    @ApiModelProperty(value = "fbk3", position = 8)
    @SrmLength(max = 100)
    @TableField("fbk3")
    private String fbk3;

    /** fbk4 */
    @ApiModelProperty(value = "fbk4", position = 9)
    @SrmLength(max = 100)
    @TableField("fbk4")
    private String fbk4;

    /** fbk5 */
    @ApiModelProperty(value = "fbk5", position = 10)
    @SrmLength(max = 100)
    @TableField("fbk5")
    private String fbk5;

}
