/*
 * Maps one regulation group of a bid-evaluation template to a row of
 * tender_evaluation_template_regulation_group through MyBatis-Plus, and ties it to its template by
 * headId and evaluationNumber. Lombok generates accessors and chainable setters that return this.
 * It also generates equals/hashCode from this class's own fields only, so two groups with
 * identical values but different inherited BaseEntity fields compare equal. Each field carries its
 * column name, an Excel export header and a Swagger description. Coded fields also carry a
 * dictionary code, as with groupType 0–4 or the "0"/"1" flags veto and closedBid. @SrmLength
 * bounds lengths, and spare columns fbk1–fbk10 are capped at 100.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 评标模板-模板节点信息
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("tender_evaluation_template_regulation_group")
@ApiModel(value = "tender_evaluation_template_regulation_group对象", description = "评标模板-模板节点信息")
public class TenderEvaluationTemplateRegulationGroup extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 头Id
	 */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头Id", position = 2)
	@SrmLength(max =50)
	private java.lang.String headId;

	/**
	 * 评标模板编号
	 */
	@Excel(name = "评标模板编号", width = 15)
	@TableField(value = "evaluation_number")
	@ApiModelProperty(value = "评标模板编号", position = 3)
	@SrmLength(max=100)
	private java.lang.String evaluationNumber;

	/**
	 * 条例组名称
	 */
	@Excel(name = "条例组名称", width = 15)
	@TableField(value = "group_name")
	@ApiModelProperty(value = "条例组名称", position = 5)
	@SrmLength(max=100)
	private java.lang.String groupName;

	/**
	 * 评标类型 0-评审项 1-评分项 2-评审评分项 3-价格评审项 4-价格比较项
	 */
	@Excel(name = "评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项,4-价格比较项" , width = 15)
	@TableField(value = "group_type")
	@ApiModelProperty(value = "评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项,4-价格比较项", position = 6)
	@Dict(dicCode = "tenderItemType")
	@SrmLength(max=100)
	private java.lang.String groupType;

	/**
	 * 分值
	 */
	@Excel(name = "分值", width = 15)
	@TableField(value = "score")
	@ApiModelProperty(value = "分值", position = 7)
	private java.lang.Integer score;

	/**
	 * 权重
	 */
	@Excel(name = "权重", width = 15)
	@TableField(value = "weights")
	@ApiModelProperty(value = "权重", position = 8)
	@SrmLength(max=12)
	private java.math.BigDecimal weights;

	/**
	 * 排序
	 */
	@Excel(name = "排序", width = 15)
	@TableField(value = "order_by")
	@ApiModelProperty(value = "排序", position = 9)
	private java.lang.Integer orderBy;

	/**
	 * 专家类别
	 */
	@Excel(name = "专家类别：0-全部;1-商务;2-技术" , width = 15)
	@TableField(value = "expert_category")
	@ApiModelProperty(value = "专家类别：0-全部;1-商务;2-技术", position = 10)
	@Dict(dicCode = "srmSpecialistClasses")
	@SrmLength(max=100)
	private java.lang.String expertCategory;

	/**
	 * 否决项
	 */
	@Excel(name = "否决项：0-否、1-是" , width = 15)
	@TableField(value = "is_veto")
	@ApiModelProperty(value = "否决项：0-否、1-是", position = 11)
	@Dict(dicCode = "yn")
	private java.lang.String veto;

	/**
	 * 否决条件
	 */
	@Excel(name = " 否决条件: 环节内投标单位${veto_condition}个条例不符合时否决其投标", width = 15)
	@TableField(value = "veto_condition")
	@ApiModelProperty(value = " 否决条件: 环节内投标单位${veto_condition}个条例不符合时否决其投标", position = 12)
	private java.lang.Integer vetoCondition;

	/**
	 * 评审项评分规则类型
	 */
	@Excel(name = "评审评分规则类型：0-不符合时0分，1-不符合时否决", width = 15)
	@TableField(value = "review_grading_type")
	@ApiModelProperty(value = "评审评分规则类型：0-不符合时0分，1-不符合时否决", position = 13)
	@Dict(dicCode = "reviewGradingType")
	private java.lang.Integer reviewGradingType;

	/**
	 * 暗标
	 */
	@Excel(name = "暗标：0-否、1-是", width = 15)
	@TableField(value = "is_closed_bid")
	@ApiModelProperty(value = "暗标：0-否、1-是", position = 15)
	@Dict(dicCode = "yn")
	private java.lang.String closedBid;

	/**备用字段1*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 16)
	@SrmLength(max=100)
	private java.lang.String fbk1;

	/**备用字段2*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 17)
	@SrmLength(max=100)
	private java.lang.String fbk2;

	/**备用字段3*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 18)
	@SrmLength(max=100)
	private java.lang.String fbk3;

	/**备用字段4*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 19)
	@SrmLength(max=100)
	private java.lang.String fbk4;

	/**备用字段5*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 20)
	@SrmLength(max=100)
	private java.lang.String fbk5;

	/**备用字段6*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 21)
	@SrmLength(max=100)
	private java.lang.String fbk6;

	/**备用字段7*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段", position = 22)
	@SrmLength(max=100)
	private java.lang.String fbk7;

	/**备用字段8*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段", position = 23)
	@SrmLength(max=100)
	private java.lang.String fbk8;

	/**备用字段9*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段", position = 24)
	@SrmLength(max=100)
	private java.lang.String fbk9;

	/**备用字段10*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段", position = 25)
	@SrmLength(max=100)
	private java.lang.String fbk10;
}
