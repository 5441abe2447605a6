package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 招标评标原则
 */
@Data
@TableName("purchase_tender_evaluation_principles")
@Tag(name="purchase_tender_evaluation_principles对象", description="招标平台-评标原则-基础信息")
public class PurchaseTenderEvaluationPrinciples extends BaseHeadEntity {

    /**
     * Java serialization checks this value when it reads an instance back. Changing it makes
     * copies serialized earlier fail with InvalidClassException. Adding fields alone does not
     * require changing it.
     */
    private static final long serialVersionUID = 1L;
    
	/**分包id*/
    @Schema(description = "分包Id")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private java.lang.String subpackageId;
	/**招标项目ID*/
    @Schema(description = "招标项目Id")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private java.lang.String tenderProjectId;
	/**招标文件ID*/
    @TableField(value = "head_id")
    @Schema(description = "招标文件头Id")
    @SrmLength(max = 50)
    private java.lang.String headId;
	/**评标办法*/
    @Schema(description = "评标办法")
    @TableField(value = "evaluation_type")
    @Dict("tenderEvaluationMethod")
    @SrmLength(max = 100)
    private java.lang.String evaluationType;
	/**推荐候选家数*/
    @Schema(description = "推荐候选家数")
    @TableField(value = "candidates_number")
    private java.lang.Integer candidatesNumber;
	/**评审顺序：0-无序、1-有序*/
    @Schema(description = "评审顺序：0-无序、1-有序")
    @TableField(value = "review_order")
    @Dict("tenderReviewOrder")
    @SrmLength(max = 100)
    private java.lang.String reviewOrder;
	/**汇总计算方式：0-按节点总分汇总、1-按条例总分汇总*/
    @Schema(description = "汇总计算方式：0-按节点总分汇总、1-按条例总分汇总")
    @TableField(value = "summary_cal_type")
    @Dict("tenderSummaryCalType")
    @SrmLength(max = 100)
    private java.lang.String summaryCalType;
	/**评审汇总规则：0-少数服从多数，票数一致按通过处理、1-少数服从多数，票数一致按否决处理*/
    @Schema(description = "评审汇总规则：0-少数服从多数，票数一致按通过处理、1-少数服从多数，票数一致按否决处理")
    @TableField(value = "review_summary_rules")
    @Dict("tenderReviewSummaryRules")
    @SrmLength(max = 100)
    private java.lang.String reviewSummaryRules;
	/**汇总分值精度，小数位0~8位*/
    @Schema(description = "汇总分值精度，小数位0~8位")
    @TableField(value = "summary_score_precision")
    @Dict("tenderSummaryScorePrecision")
    @SrmLength(max = 100)
    private java.lang.String summaryScorePrecision;
	/**汇总分计算规则：0-取所有评委打分均值，1-去掉x个最高分，y个最低分后取均值，2-去除偏离所有评委评分均值z%的去除，剩余的评分均值为汇总分*/
    @Schema(description = "汇总分计算规则：0-取所有评委打分均值，1-去掉x个最高分，y个最低分后取均值，2-去除偏离所有评委评分均值z%的去除，剩余的评分均值为汇总分")
    @TableField(value = "summary_cal_rules")
    @SrmLength(max = 100)
    private java.lang.String summaryCalRules;
	/**最高分个数*/
    @Schema(description = "最高分个数")
    @TableField(value = "highest_score_number")
    private java.lang.Integer highestScoreNumber;
	/**最低分个数*/
    @Schema(description = "最低分个数")
    @TableField(value = "lowest_score_number")
    private java.lang.Integer lowestScoreNumber;
	/**偏离基准%*/
    @Schema(description = "偏离基准%")
    @TableField(value = "off_base")
    private java.lang.Integer offBase;
	/**入围规则：0-符合要求的全部入围，1-得分排名x名的入围，2-汇总得分x分及以上的入围，3-得分排名x名，且汇总分y以上的入围，4-得分排名x名，或汇总分y以上的入围*/
    @Schema(description = "入围规则：0-符合要求的全部入围，1-得分排名x名的入围，2-汇总得分x分及以上的入围，3-得分排名x名，且汇总分y以上的入围，4-得分排名x名，或汇总分y以上的入围")
    @TableField(value = "shortlisted_rules")
    @Dict("tenderShortlistedRules")
    @SrmLength(max = 100)
    private java.lang.String shortlistedRules;
	/**得分排名x名*/
    @Schema(description = "得分排名x名")
    @TableField(value = "score_ranking")
    private java.lang.Integer scoreRanking;
	/**汇总得分x分*/
    @Schema(description = "汇总得分x分")
    @TableField(value = "summary_score")
    @SrmLength(max = 12)
    private java.math.BigDecimal summaryScore;
	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
}
