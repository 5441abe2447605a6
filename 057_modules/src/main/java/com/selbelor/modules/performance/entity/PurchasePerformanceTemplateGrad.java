/*
 * Describes one scoring band of a purchase performance template as a row of table
 * purchase_performance_template_grad, tied to its template head through headId. The band is a
 * percentage range whose field titles mark startInterval as inclusive (>=) and endInterval as
 * exclusive (<), so a band of 80 to 90 matches 80 and 89.99 but not 90, which falls in the next
 * band. A matched band supplies a grading description and a level code that the Dict annotation
 * resolves through the performanceLevel dictionary. Lombok generates the accessors, and chain =
 * true makes each setter return the entity, so setHeadId(id).setStartInterval(v) can be written as
 * one expression. Every field declares a maximum length with SrmLength, including the ten generic
 * string slots fbk1 to fbk10 (100 each) and extendField (1000). The scopeTitle and scopeI18key
 * values appear to be labels for validation messages.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * @Description: 绩效模板评分细则
 */
@Data
@Setter
@Getter
@Accessors(chain = true)
@TableName("purchase_performance_template_grad")
@ApiModel(value="purchase_performance_template_grad对象", description="绩效模板评分细则")
public class PurchasePerformanceTemplateGrad extends BaseEntity {
    /**
     * Pins the Java serialization version id, which serialization only uses if the class is
     * serializable through its base class. Changing this value stops instances that were
     * serialized under 1L from deserializing.
     */
    private static final long serialVersionUID = 1L;

	/**头表id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头表id", position = 2)
    @SrmLength(max = 50,scopeTitle = "头表id",scopeI18key = "")
	private java.lang.String headId;
	/**开始区间*/
	@TableField("start_interval")
	@ApiModelProperty(value = "开始区间%", position = 3)
    @SrmLength(max = 12,scopeTitle = "开始区间(>=)",scopeI18key = "i18n_title_startInterval")
	private java.math.BigDecimal startInterval;
	/**结束区间*/
	@TableField("end_interval")
	@ApiModelProperty(value = "结束区间%", position = 4)
    @SrmLength(max = 12,scopeTitle = "结束区间(<)",scopeI18key = "i18n_title_endInterval")
	private java.math.BigDecimal endInterval;
	/**评分描述*/
	@TableField("grading_desc")
	@ApiModelProperty(value = "评分描述", position = 5)
    @SrmLength(max = 1000,scopeTitle = "评分描述",scopeI18key = "i18n_title_scoringDesc")
	private java.lang.String gradingDesc;
	/**评分等级*/
	@TableField("grading_score")
	@ApiModelProperty(value = "评分等级", position = 6)
    @Dict(dicCode = "performanceLevel")
    @SrmLength(max = 100,scopeTitle = "绩效等级",scopeI18key = "i18n_field_performanceRate")
	private java.lang.String gradingScore;
	/**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 7)
    @SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_title_remark")
	private java.lang.String remark;


	/**
	 *    字段一
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 8)
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "")
	private java.lang.String fbk1;

	/**
	 *    字段二
	 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 9)
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "")
	private java.lang.String fbk2;

	/**
	 *    字段三
	 */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 10)
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "")
	private java.lang.String fbk3;

	/**
	 *    字段四
	 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 11)
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "")
	private java.lang.String fbk4;

	/**
	 *    字段五
	 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 12)
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "")
	private java.lang.String fbk5;

	/**
	 *    字段六
	 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 13)
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "")
	private java.lang.String fbk6;

	/**
	 *    字段七
	 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 14)
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "")
	private java.lang.String fbk7;

	/**
	 *    字段八
	 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 15)
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "")
	private java.lang.String fbk8;

	/**
	 *    字段九
	 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 16)
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "")
	private java.lang.String fbk9;

	/**
	 *    字段十
	 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 17)
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "")
	private java.lang.String fbk10;


	/**
	 *    扩展字段
	 */
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 18)
    @SrmLength(max = 1000,scopeTitle = "扩展字段",scopeI18key = "")
	private java.lang.String extendField;

}
