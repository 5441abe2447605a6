/*
 * Maps one row of table purchase_performance_norm_grad through MyBatis-Plus as a scoring band for
 * a performance indicator: headId links it to its header record, startInterval and endInterval
 * bound a percentage range whose titles mark the start inclusive (>=) and the end exclusive (<),
 * and gradingScore with gradingDesc give that range's score and text. Lombok generates accessors
 * and chainable setters returning this, and equals and hashCode compare only this class's fields,
 * not BaseEntity's, so bands differing only there are equal. SrmLength caps each field's length,
 * carrying a title and i18n key.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 绩效指标评分细则
 */
@Data
@TableName("purchase_performance_norm_grad")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "purchase_performance_norm_grad对象", description = "绩效指标评分细则")
public class PurchasePerformanceNormGrad extends BaseEntity {

    /**
     * Fixed at 1L so that Java serialization still accepts instances after field edits that keep
     * this value; changing it makes streams written with the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id", position = 2)
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**开始区间%*/
	@TableField(value = "start_interval")
	@ApiModelProperty(value = "开始区间%", position = 3)
	@SrmLength(max = 12, scopeTitle = "开始区间(>=)", scopeI18key = "i18n_title_startInterval")
	private java.math.BigDecimal startInterval;
	/**结束区间%*/
	@TableField(value = "end_interval")
	@ApiModelProperty(value = "结束区间%", position = 4)
	@SrmLength(max = 12, scopeTitle = "结束区间(<)", scopeI18key = "i18n_title_endInterval")
	private java.math.BigDecimal endInterval;
	/**评分描述*/
	@TableField(value = "grading_desc")
	@ApiModelProperty(value = "评分描述", position = 5)
	@SrmLength(max = 1000, scopeTitle = "评分描述", scopeI18key = "i18n_title_scoringDesc")
	private java.lang.String gradingDesc;
	/**评分分值*/
	@TableField(value = "grading_score")
	@ApiModelProperty(value = "评分分值", position = 6)
	@SrmLength(max = 12, scopeTitle = "评分分值", scopeI18key = "i18n_title_scoringNowValue")
	private java.math.BigDecimal gradingScore;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 7)
	@SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_title_remark")
	private java.lang.String remark;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 8)
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
	private java.lang.String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 9)
	@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
	private java.lang.String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 10)
	@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
	private java.lang.String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 11)
	@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
	private java.lang.String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 12)
	@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
	private java.lang.String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 13)
	@SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "")
	private java.lang.String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 14)
	@SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "")
	private java.lang.String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 15)
	@SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "")
	private java.lang.String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 16)
	@SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "")
	private java.lang.String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 17)
	@SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "")
	private java.lang.String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 18)
	@SrmLength(max = 1000, scopeTitle = "扩展字段", scopeI18key = "")
	private java.lang.String extendField;

}
