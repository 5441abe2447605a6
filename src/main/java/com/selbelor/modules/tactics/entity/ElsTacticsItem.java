/*
 * Maps each row of the els_tactics_item table to a Lombok data class, with every column bound by
 * @TableField and described for the API schema by @Schema. A row belongs to a parent through
 * headId and is ordered within it by itemNumber. It holds text for a property code and type, a
 * connector, left and right brackets, a logic sign and a property value, plus ten spare columns
 * fbk1 to fbk10. propertyCode and propertyType carry the dictionary codes srmDemandPoolTactics and
 * srmPropertyType through @Dict. Every field has an @SrmLength maximum: 50 for headId, 11 for
 * itemNumber and 100 for the rest. Because @EqualsAndHashCode sets callSuper to false, equals and
 * hashCode compare only the fields declared here. Two items that differ only in fields inherited
 * from BaseEntity therefore compare equal and share a hash code, which matters when they are kept
 * in sets or used as map keys.
 */
package com.selbelor.modules.tactics.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: els_tactics_item
 */
@Data
@TableName("els_tactics_item")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_tactics_item对象", description = "策略行")
public class ElsTacticsItem extends BaseEntity {

	/**
	 * The serial version is pinned to 1 so that Java serialization does not compute it from the
	 * class shape. A computed value would change whenever a field is added or removed, and
	 * previously serialized instances would then be rejected. The pinned value applies only if the
	 * class is serializable.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 *  HeadId
	 */
	@TableField("head_id")
    @Schema(description = "HeadId")
    @SrmLength(max = 50, scopeTitle = "头ID", scopeI18key = "")
    private String headId;
	/**
	 *  行号
	 */
	@TableField("item_number")
    @Schema(description = "行号")
    @SrmLength(max = 11, scopeTitle = "行号", scopeI18key = "")
    private Integer itemNumber;
	/**
	 *  策略编码
	 */
	@TableField("tactics_number")
    @Schema(description = "策略编码")
    @SrmLength(max = 100, scopeTitle = "策略编码", scopeI18key = "")
    private String tacticsNumber;
	/**
	 *  属性编码
	 */
	@TableField("property_code")
    @Schema(description = "属性编码")
    @SrmLength(max = 100, scopeTitle = "属性编码", scopeI18key = "")
	@Dict("srmDemandPoolTactics")
    private String propertyCode;
	/**
	 *  属性类型
	 */
	@TableField("property_type")
    @Schema(description = "属性类型")
    @SrmLength(max = 100, scopeTitle = "属性类型", scopeI18key = "")
	@Dict("srmPropertyType")
    private String propertyType;
	/**
	 *  连接符
	 */
	@TableField("connector")
    @Schema(description = "连接符")
    @SrmLength(max = 100, scopeTitle = "连接符", scopeI18key = "")
    private String connector;
	/**
	 *  左括号
	 */
	@TableField("left_bracket")
    @Schema(description = "左括号")
    @SrmLength(max = 100, scopeTitle = "左括号", scopeI18key = "")
    private String leftBracket;
	/**
	 *  逻辑符
	 */
	@TableField("logic")
    @Schema(description = "逻辑符")
    @SrmLength(max = 100, scopeTitle = "逻辑符", scopeI18key = "")
    private String logic;
	/**
	 *  字段内容
	 */
	@TableField("property_value")
    @Schema(description = "字段内容")
    @SrmLength(max = 100, scopeTitle = "字段内容", scopeI18key = "")
    private String propertyValue;
	/**
	 *  右括号
	 */
	@TableField("right_bracket")
    @Schema(description = "右括号")
    @SrmLength(max = 100, scopeTitle = "右括号", scopeI18key = "")
    private String rightBracket;
	/**
	 *  fbk1
	 */
	@TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "")
    private String fbk1;
	/**
	 *  fbk2
	 */
	@TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "")
    private String fbk2;
	/**
	 *  fbk3
	 */
	@TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "")
    private String fbk3;
	/**
	 *  fbk4
	 */
	@TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle = "备用字段4", scopeI18key = "")
    private String fbk4;
	/**
	 *  fbk5
	 */
	@TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
    private String fbk5;
	/**
	 *  fbk6
	 */
	@TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100, scopeTitle = "备用字段6", scopeI18key = "")
    private String fbk6;
	/**
	 *  fbk7
	 */
	@TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100, scopeTitle = "备用字段7", scopeI18key = "")
    private String fbk7;
	/**
	 *  fbk8
	 */
	@TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100, scopeTitle = "备用字段8", scopeI18key = "")
    private String fbk8;
	/**
	 *  fbk9
	 */
	@TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100, scopeTitle = "备用字段9", scopeI18key = "")
    private String fbk9;
	/**
	 *  fbk10
	 */
	@TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100, scopeTitle = "备用字段10", scopeI18key = "")
    private String fbk10;
}
