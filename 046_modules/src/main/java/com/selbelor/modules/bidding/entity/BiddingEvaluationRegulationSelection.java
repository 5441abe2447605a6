/*
 * Maps a row of the bidding_evaluation_regulation_selection table to a MyBatis-Plus entity that
 * extends BaseEntity. Each row is one option linked to a parent record through headId, with a
 * label, a value, a BigDecimal score and five spare text columns, fbk1 to fbk5. Lombok @Data
 * generates the accessors, equals, hashCode and toString. SrmLength caps each column's length, and
 * only the label, value and score columns also carry a display title and an i18n key. Swagger
 * annotations describe the fields in the API schema.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: bidding_evaluation_regulation_selection对象
 */
@Data
@TableName("bidding_evaluation_regulation_selection")
@Tag(name = "bidding_evaluation_regulation_selection对象", description = "评标条例选项")
public class BiddingEvaluationRegulationSelection extends BaseEntity {

	/**
	 * Fixed at 1L so the serialized form stays the same across recompiles; changing it makes data
	 * serialized under the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    
	/**headId*/
    @TableField(value = "head_id")
    @Schema(description= "headId")
    @SrmLength(max = 50)
    private String headId;

	/**选项编号（如：A、B、C等）*/
    @TableField(value = "select_name")
    @Schema(description= "选项编号（如：A、B、C等）")
    @SrmLength(max = 100 , scopeTitle = "选项编号（如：A、B、C等）" ,scopeI18key = "i18n_title_optionsNumExample")
    private String selectName;

	/**选项值*/
    @TableField(value = "select_value")
    @Schema(description= "选项值")
    @SrmLength(max = 100 , scopeTitle = "选项值" ,scopeI18key = "i18n_title_optionsValue")
    private String selectValue;

	/**选项分值*/
    @TableField(value = "score")
    @Schema(description= "选项分值")
    @SrmLength(max = 12 ,scopeTitle = "选项分值" ,scopeI18key = "i18n_title_optionsScore")
    private java.math.BigDecimal score;

	/**fbk1*/
    @TableField(value = "fbk1")
    @Schema(description= "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

	/**fbk2*/
    @TableField(value = "fbk2")
    @Schema(description= "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

	/**fbk3*/
    @TableField(value = "fbk3")
    @Schema(description= "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

	/**fbk4*/
    @TableField(value = "fbk4")
    @Schema(description= "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

	/**fbk5*/
    @TableField(value = "fbk5")
    @Schema(description= "fbk5")
    @SrmLength(max = 100)
    private String fbk5;


}
