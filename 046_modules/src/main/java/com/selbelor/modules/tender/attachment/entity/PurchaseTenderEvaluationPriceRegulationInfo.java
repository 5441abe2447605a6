/*
 * Maps one row of purchase_tender_evaluation_price_regulation_info through MyBatis-Plus, holding
 * one price-scoring rule of a tender evaluation method. The rule is tied to its subpackage, tender
 * project, file head, rule group and bid letter by string ids. It holds the quote column it reads,
 * whether scoring is done by the system or by hand, the low-quote rejection rule, the control
 * price, the benchmark and valid-quote-range rules, the ranking direction, the score formula and
 * the per-percent deductions and score limits, which are kept as strings. Coded settings name a
 * dictionary through @Dict, and @SrmLength sets length limits on the text fields.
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

/**
 * Lombok generates the getters, setters, equals, hashCode and toString. callSuper is not set, so
 * equals and hashCode compare only the fields declared in this class and leave out those inherited
 * from BaseHeadEntity. Two rows that differ only in inherited fields therefore count as equal.
 */
@Data
@TableName("purchase_tender_evaluation_price_regulation_info")
@Tag(name = "purchase_tender_evaluation_price_regulation_info对象", description = "招标平台-评标办法-组价格条例信息")
public class PurchaseTenderEvaluationPriceRegulationInfo extends BaseHeadEntity {

	/**
	 * Pins the serialization version at 1L so that adding or removing fields does not change it on
	 * its own. Changing this value stops previously serialized instances from being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 分包Id
     */
    @Schema(description = "分包Id")
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;
	/**
     * 招标项目Id
     */
    @Schema(description = "招标项目Id")
    @TableField("tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;
	/**
     * 招标文件头Id
     */
    @TableField("head_id")
    @Schema(description = "招标文件头Id")
    @SrmLength(max = 50)
    private String headId;
	/**
     * 条例分组Id
     */
    @Schema(description = "条例分组Id")
    @TableField("group_id")
    @SrmLength(max = 50)
    private String groupId;
	/**
     * 投标函ID
     */
    @Schema(description = "投标函ID")
    @TableField("tender_bid_letter_id")
    @SrmLength(max = 50)
    private String tenderBidLetterId;
	/**
     * 报价列名
     */
    @Schema(description = "报价列名")
    @TableField("quote_column_name")
    @SrmLength(max = 100)
    private String quoteColumnName;
	/**
     * 计算方式：0-系统计算、1-人工计算
     */
    @Schema(description = "计算方式：0-系统计算、1-人工计算")
    @TableField("cal_type")
    @Dict("tenderCalType")
    @SrmLength(max = 100)
    private String calType;
	/**
     * 人工计算规则描述
     */
    @Excel(name = "人工计算规则描述", width = 15)
    @TableField("cal_artificial_rules_desc")
    @Schema(description = "人工计算规则描述")
    @SrmLength(max = 1000)
    private String calArtificialRulesDesc;
	/**
     * 过低报价废标规则
     */
    @Schema(description = "过低报价废标规则")
    @TableField("under_quote_rules")
    @SrmLength(max = 100)
    private String underQuoteRules;
	/**
     * 过低报价是否废标：0：否、1：是
     */
    @Schema(description = "过低报价是否废标：0：否、1：是")
    @TableField("under_quote_rules_scrap")
    @Dict("yn")
    private Integer underQuoteRulesScrap;
	/**
     * 控制价
     */
    @Schema(description = "控制价")
    @TableField("control_price")
    @SrmLength(max = 12)
    private BigDecimal controlPrice;
	/**
     * 基准价计算规则 0: 最低价 1-平均值
     */
    @Schema(description = "基准价计算规则 0: 最低价 1-平均值")
    @TableField("base_cal_rules")
    @Dict("tenderBaseCalRules")
    @SrmLength(max = 100)
    private String baseCalRules;
	/**
     * 有效报价范围 0:全部有效 1:低于控制价 
     */
    @Schema(description = "有效报价范围 0:全部有效 1:低于控制价 ")
    @TableField("valid_quote_range")
    @Dict("tenderValidQuoteRange")
    @SrmLength(max = 100)
    private String validQuoteRange;
	/**
     * 排名规则：0-从低到高，报价越低排名越高,1-从高到低，报价越高排名越高
     */
    @Schema(description = "排名规则：0-从低到高，报价越低排名越高,1-从高到低，报价越高排名越高")
    @TableField("ranking_rules")
    @Dict("tenderRankingRules")
    @SrmLength(max = 100)
    private String rankingRules;
	/**
     * 价格分计算公式
     */
    @Schema(description = "价格分计算公式")
    @TableField("price_points_cal_formula")
    @Dict("tenderPricePointsCalFormula")
    @SrmLength(max = 100)
    private String pricePointsCalFormula;
	/**
     * 报价每高于基准价1%扣 x 分
     */
    @Schema(description = "报价每高于基准价1%扣 x 分")
    @TableField("above_score")
    private String aboveScore;
	/**
     * 报价每低于基准价1%扣 x 分
     */
    @Schema(description = "报价每低于基准价1%扣 x 分")
    @TableField("below_score")
    private String belowScore;
	/**
     * 最多扣至 x 分
     */
    @Schema(description = "最多扣至 x 分")
    @TableField("most_score")
    private String mostScore;
	/**
     * 最低扣至 x 分
     */
    @Schema(description = "最低扣至 x 分")
    @TableField("lowest_score")
    private String lowestScore;
	/**
     * 排序
     */
    @Schema(description = "排序")
    @TableField("order_by")
    private Integer orderBy;
	/**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
	/**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
	/**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
	/**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
	/**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
	/**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
	/**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
	/**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
	/**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
	/**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;


    /**
     * exist = false tells MyBatis-Plus that this is not a column, so generated inserts, updates
     * and selects leave it out. It stays null after a plain load until code sets it, for example
     * with the name of the bid letter that tenderBidLetterId points to.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String bidLetterName;

    /**
     * Also marked exist = false, so it is never read from or written to the table. Any value it
     * holds is set in memory for display alongside the rule.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String bidLetterFieldName;


}
