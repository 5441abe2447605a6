package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: purchase_tender_evaluation_principles
 */
@Data
@TableName("purchase_tender_evaluation_principles")
@ApiModel(value = "purchase_tender_evaluation_principles对象", description = "招标平台-评标原则-基础信息")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseTenderEvaluationPrinciples extends BaseHeadEntity {

    /**
     * Fixed at 1L so the serialized form is identified by this constant instead of a value
     * computed from the class shape; adding or removing fields then keeps earlier serialized
     * instances readable as long as the constant stays the same, while changing it makes those
     * instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**分包Id*/
	@ApiModelProperty(value = "分包Id", position = 2)
	@TableField("subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
	/**招标项目Id*/
	@ApiModelProperty(value = "招标项目Id", position = 3)
	@TableField("tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;
    /**招标文件头Id*/
    @TableField("head_id")
	@ApiModelProperty(value = "招标文件头Id", position = 2)
	@SrmLength(max = 50)
	private String headId;
	/**评标办法*/
	@ApiModelProperty(value = "评标办法", position = 4)
	@TableField("evaluation_type")
	@Dict(dicCode = "tenderEvaluationMethod")
	@SrmLength(max = 100)
	private String evaluationType;
	/**推荐候选家数*/
	@ApiModelProperty(value = "推荐候选家数", position = 5)
	@TableField("candidates_number")
	private Integer candidatesNumber;
	/**评审顺序：0-无序，1-有序*/
	@ApiModelProperty(value = "评审顺序：0-无序、1-有序", position = 6)
	@TableField("review_order")
	@Dict(dicCode = "tenderReviewOrder")
	@SrmLength(max = 100)
	private String reviewOrder;
	/**汇总计算方式：0-按节点总分汇总，1-按条例总分汇总*/
	@ApiModelProperty(value = "汇总计算方式：0-按节点总分汇总、1-按条例总分汇总", position = 7)
	@TableField("summary_cal_type")
	@Dict(dicCode = "tenderSummaryCalType")
	@SrmLength(max = 100)
	private String summaryCalType;
	/**评审汇总规则：0-少数服从多数，票数一致按通过处理，1-少数服从多数，票数一致按否决处理*/
	@ApiModelProperty(value = "评审汇总规则：0-少数服从多数，票数一致按通过处理、1-少数服从多数，票数一致按否决处理", position = 8)
	@TableField("review_summary_rules")
	@Dict(dicCode = "tenderReviewSummaryRules")
	@SrmLength(max = 100)
	private String reviewSummaryRules;
	/**汇总分值精度，小数位0~8位*/
	@ApiModelProperty(value = "汇总分值精度，小数位0~8位", position = 9)
	@TableField("summary_score_precision")
	@Dict(dicCode = "tenderSummaryScorePrecision")
	@SrmLength(max = 100)
	private String summaryScorePrecision;
	/**汇总分计算规则：0-取所有评委打分均值；1-去掉x个最高分，y个最低分后取均值；2-去除偏离所有评委评分均值z%的去除，剩余的评分均值为汇总分*/
	@ApiModelProperty(value = "汇总分计算规则：0-取所有评委打分均值，1-去掉x个最高分，y个最低分后取均值，2-去除偏离所有评委评分均值z%的去除，剩余的评分均值为汇总分", position = 10)
	@TableField("summary_cal_rules")
	@Dict(dicCode = "tenderSummaryCalRules")
	@SrmLength(max = 100)
	private String summaryCalRules;
	/**最高分个数*/
	@ApiModelProperty(value = "最高分个数", position = 11)
	@TableField("highest_score_number")
	private Integer highestScoreNumber;
	/**最低分个数*/
	@ApiModelProperty(value = "最低分个数", position = 12)
	@TableField("lowest_score_number")
	private Integer lowestScoreNumber;
	/**偏离基准%*/
	@ApiModelProperty(value = "偏离基准%", position = 13)
	@TableField("off_base")
	private Integer offBase;
	/**入围规则：0-符合要求的全部入围，1-得分排名x名的入围，2-汇总得分x分及以上的入围，3-得分排名x名，且汇总分y以上的入围，4-得分排名x名，或汇总分y以上的入围*/
	@ApiModelProperty(value = "入围规则：0-符合要求的全部入围，1-得分排名x名的入围，2-汇总得分x分及以上的入围，3-得分排名x名，且汇总分y以上的入围，4-得分排名x名，或汇总分y以上的入围", position = 14)
	@TableField("shortlisted_rules")
	@Dict(dicCode = "tenderShortlistedRules")
	@SrmLength(max = 100)
	private String shortlistedRules;
	/**得分排名x名*/
	@ApiModelProperty(value = "得分排名x名", position = 15)
	@TableField("score_ranking")
	private Integer scoreRanking;
	/**汇总得分x分*/
	@ApiModelProperty(value = "汇总得分x分", position = 16)
	@TableField("summary_score")
	@SrmLength(max = 12)
	private BigDecimal summaryScore;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 17)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 18)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 19)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 20)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 21)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 22)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 23)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 24)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 25)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 26)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;

}
