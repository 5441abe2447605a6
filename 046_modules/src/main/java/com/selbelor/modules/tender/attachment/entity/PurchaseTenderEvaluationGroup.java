/*
 * MyBatis-Plus entity for one row of purchase_tender_evaluation_group, a group of evaluation
 * clauses in a tender's evaluation method, tied to a subpackage, a tender project and a tender
 * document head by string ids. Lombok generates accessors and toString, and because equals and
 * hashCode use callSuper = false, fields inherited from BaseHeadEntity take no part in equality.
 * Coded fields carry @Dict dictionary names, @SrmLength caps text lengths, and @Schema and @Excel
 * supply API and export labels. The fields fbk1 to fbk10 are spare columns with no meaning set
 * here.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: purchase_tender_evaluation_group对象
 */
@ToString
@EqualsAndHashCode(callSuper = false)
@Data
@TableName("purchase_tender_evaluation_group")
@Tag(name = "purchase_tender_evaluation_group对象", description = "招标平台-评标办法-组信息")
public class PurchaseTenderEvaluationGroup extends BaseHeadEntity {

	/**
	 * Fixed serialization version, so serialized instances stay readable after fields are added or
	 * removed, as long as this value is not changed.
	 */
	private static final long serialVersionUID = 1L;

	/**分包Id*/
	@Schema(description = "分包Id")
	@TableField(value = "subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
	/**招标项目Id*/
	@Schema(description = "招标项目Id")
	@TableField(value = "tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;
	/**
	 * The only id field without a Javadoc; its schema text calls it the tender document head Id,
	 * and like the other ids it is limited to 50 characters.
	 */
	@TableField(value = "head_id")
	@Schema(description = "招标文件头Id")
	@SrmLength(max = 50)
	private String headId;
	/**条例组名称*/
	@Schema(description = "条例组名称")
	@TableField(value = "group_name")
	@SrmLength(max = 100)
	private String groupName;
	/**评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项,4-价格比较项*/
	@Schema(description = "评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项,4-价格比较项")
	@TableField(value = "group_type")
	@Dict("tenderItemType")
	@SrmLength(max = 100)
	private String groupType;
	/**分值*/
	@Schema(description = "分值")
	@TableField(value = "score")
	private Integer score;
	/**权重*/
	@Schema(description = "权重")
	@TableField(value = "weights")
	@SrmLength(max = 12)
	private BigDecimal weights;
	/**评审阶段：0-一步法，1-二步法*/
	@Schema(description = "评审阶段：0-一步法，1-二步法")
	@TableField(value = "process_type")
	@Dict("tenderEvaluationPeriod")
	@SrmLength(max = 100)
	private String processType;
	/**当前步骤：0-第一步，1-第二步*/
	@Schema(description = "当前步骤：0-第一步，1-第二步")
	@TableField(value = "current_step")
	@Dict("resultTenderEvaluationPeriod")
	@SrmLength(max = 100)
	private String currentStep;
	/**排序*/
	@Schema(description = "排序")
	@TableField(value = "order_by")
	private Integer orderBy;
	/**专家类别：1-商务;2-技术**/
	@Schema(description = "专家类别：1-商务;2-技术")
	@TableField(value = "expert_category")
	@Dict("srmSpecialistClasses")
	@SrmLength(max = 100)
	private String expertCategory;
	/**否决项：0-否、1-是**/
	@Schema(description = "否决项：0-否、1-是")
	@TableField(value = "is_veto")
	@Dict("yn")
	private Integer veto;

	/**
	 * Count threshold for the group: per the header text, once this many clauses or scores in the
	 * segment fail to conform, the bid is vetoed or given 0 points, so a value of 2 means the
	 * second failure triggers it. The ${veto_condition} placeholder names the column itself inside
	 * both the Excel header and the schema text, and the two outcomes match the two codes of
	 * reviewGradingType below.
	 */
	@Excel(name = "环节内评审条例${veto_condition}个 条例不符合/分值不符合 时否决其投标或0分", width = 15)
	@TableField(value = "veto_condition")
	@Schema(description = "环节内评审条例${veto_condition}个 条例不符合时/分值不符合 否决其投标或0分")
    private Integer vetoCondition;

	@Excel(name = "评审评分规则类型：0-不符合时0分，1-不符合时否决", width = 15)
	@TableField(value = "review_grading_type")
	@Schema(description = "评审评分规则类型：0-不符合时0分，1-不符合时否决")
	@Dict("reviewGradingType")
	private java.lang.Integer reviewGradingType;
	/**暗标：0-否、1-是**/
	@Schema(description = "暗标：0-否、1-是")
	@TableField(value = "is_closed_bid")
	@Dict("yn")
	private Integer closedBid;
	/** 审查方式 0-预审 1-后审 */
	@Schema(description = "审查方式 0-预审 1-后审")
	@TableField(value = "check_type")
	@Dict("tenderCheckType")
 	@SrmLength(max = 100)
	private String checkType;
	/**备用字段**/
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段**/
	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段**/
	@Schema(description = "备用字段")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段**/
	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段**/
	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段**/
	@Schema(description = "备用字段")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段**/
	@Schema(description = "备用字段")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段**/
	@Schema(description = "备用字段")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段**/
	@Schema(description = "备用字段")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段**/
	@Schema(description = "备用字段")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

}
