/*
 * Maps one row of the tender_evaluation_template_price_regulation_info table through MyBatis-Plus
 * and holds the price-scoring rule of a tender evaluation template. The row is tied to its parents
 * by the headId, groupId and tenderBidLetterId text keys. It carries the price column, its weight,
 * the calculation type, the too-low-quote scrap rule, the control price, the benchmark rule, the
 * valid quote range, the ranking rule, the score formula and the per-1% deductions with their
 * bounds. Lombok @Data generates the accessors. Because callSuper is false, equals and hashCode
 * compare only the fields declared here and ignore those inherited from BaseEntity. The deduction
 * and bound values are held as strings, not numbers. rankingRules and the four score fields carry
 * no @Excel mark.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.Serial;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: tender_evaluation_template_price_regulation_info
 *
 */
@Data
@Tag(name = "tender_evaluation_template_price_regulation_info对象", description = "评标模板-模板价格评选规则")
@TableName("tender_evaluation_template_price_regulation_info")
@EqualsAndHashCode(callSuper = false)
public class TenderEvaluationTemplatePriceRegulationInfo extends BaseEntity {

    /**
     * A fixed serial version of 1 keeps Java deserialization accepting streams written before
     * fields were added or removed. Fields missing from an older stream come back as null, and
     * fields the class no longer has are dropped. Changing this value makes earlier serialized
     * instances fail to load with InvalidClassException.
     */
    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField("head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 分组ID
     */
    @TableField("group_id")
    @Schema(description = "分组ID")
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
    @Excel(name = "报价列名", width = 15)
    @TableField("quote_column_name")
    @Schema(description = "报价列名")
    @SrmLength(max = 100)
    private String quoteColumnName;

    /**
     * 权重
     */
    @Excel(name = "权重", width = 15)
    @TableField("weights")
    @Schema(description = "权重")
    @SrmLength(max = 12)
    private BigDecimal weights;

    /**
     * 计算方式：0-系统计算、1-人工计算
     */
    @Excel(name = "计算方式：0-系统计算、1-人工计算", width = 15)
    @TableField("cal_type")
    @Schema(description = "计算方式：0-系统计算、1-人工计算")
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
    @Excel(name = "过低报价废标规则", width = 15)
    @TableField("under_quote_rules")
    @Schema(description = "过低报价废标规则")
    @SrmLength(max = 100)
    private String underQuoteRules;

    /**
     * 过低报价是否废标：0：否、1：是
     */
    @Excel(name = "过低报价是否废标：0：否、1：是", width = 15)
    @TableField("under_quote_rules_scrap")
    @Schema(description = "过低报价是否废标：0：否、1：是")
    @Dict("yn")
    private Integer underQuoteRulesScrap;

    /**
     * 控制价
     */
    @Excel(name = "控制价", width = 15)
    @TableField("control_price")
    @Schema(description = "控制价")
    @SrmLength(max = 12)
    private BigDecimal controlPrice;

    /**
     * 基准取值规则：0-最低报价，1-平均值
     */
    @Excel(name = "基准取值规则：0-最低报价，1-平均值", width = 15)
    @TableField("base_cal_rules")
    @Schema(description = "基准取值规则：0-最低报价，1-平均值")
    @Dict("tenderBaseCalRules")
    @SrmLength(max = 100)
    private String baseCalRules;

    /**
     * 有效报价范围
     */
    @Excel(name = "有效报价范围", width = 15)
    @TableField("valid_quote_range")
    @Schema(description = "有效报价范围")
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
    @Excel(name = "价格分计算公式", width = 15)
    @TableField("price_points_cal_formula")
    @Schema(description = "价格分计算公式")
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
    @Excel(name = "排序", width = 15)
    @TableField("order_by")
    @Schema(description = "排序")
    private Integer orderBy;

    /**
     * 模板名称
     */
    @Excel(name = "模板名称", width = 15)
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板账号
     */
    @Excel(name = "模板账号", width = 15)
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 模板版本
     */
    @Excel(name = "模板版本", width = 15)
    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板编码
     */
    @Excel(name = "模板编码", width = 15)
    @TableField("template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 数据版本号
     */
    @Excel(name = "数据版本号", width = 15)
    @TableField("data_version")
    @Schema(description = "数据版本号")
    @SrmLength(max = 100)
    private String dataVersion;
}
