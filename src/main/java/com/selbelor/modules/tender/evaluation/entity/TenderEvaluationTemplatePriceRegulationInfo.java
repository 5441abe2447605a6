/*
 * Holds one price-scoring rule of a bid-evaluation template as a MyBatis-Plus row of the table
 * named in TableName, each field tied to a column through TableField. Lombok generates getters and
 * setters, and the setters return this so calls can be chained. Equals and hashCode use only the
 * fields declared here, so two instances that differ only in inherited BaseEntity fields compare
 * equal. The codes in calType, baseCalRules, rankingRules and the other Dict-annotated fields are
 * resolved through the named dictionary codes. The deduction settings aboveScore, belowScore,
 * mostScore and lowestScore are kept as strings and have no Excel annotation, as does
 * rankingRules.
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

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 评标模板-模板价格评选规则
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("tender_evaluation_template_price_regulation_info")
@ApiModel(value = "tender_evaluation_template_price_regulation_info对象", description = "评标模板-模板价格评选规则")
public class TenderEvaluationTemplatePriceRegulationInfo extends BaseEntity {

	/**
	 * Java serialization checks this value when it reads an instance back. Keeping it at 1L lets
	 * data written before fields were added or removed still be read. Changing it makes earlier
	 * serialized data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 头ID */
	@ApiModelProperty(value = "headId", position = 2)
	@SrmLength(max = 50)
	@TableField(value = "head_id")
	private String headId;

	/** 分组ID */
	@ApiModelProperty(value = "分组ID", position = 2)
	@SrmLength(max = 50)
	@TableField(value = "group_id")
	private String groupId;

	/** 投标函ID */
	@ApiModelProperty(value = "投标函ID", position = 4)
	@TableField(value = "tender_bid_letter_id")
	@SrmLength(max = 50)
	private String tenderBidLetterId;

	/** 报价列名 */
	@Excel(name = "报价列名", width = 15)
	@ApiModelProperty(value = "报价列名", position = 3)
	@TableField(value = "quote_column_name")
	@SrmLength(max = 100)
	private String quoteColumnName;

	/** 权重 */
	@Excel(name = "权重", width = 15)
	@ApiModelProperty(value = "权重", position = 4)
	@TableField(value = "weights")
	@SrmLength(max = 12)
	private BigDecimal weights;

	/** 计算方式：0-系统计算、1-人工计算 */
	@Excel(name = "计算方式：0-系统计算、1-人工计算", width = 15)
	@Dict(dicCode = "tenderCalType")
	@ApiModelProperty(value = "计算方式：0-系统计算、1-人工计算", position = 5)
	@TableField(value = "cal_type")
	@SrmLength(max = 100)
	private String calType;

	/** 人工计算规则描述 */
	@Excel(name = "人工计算规则描述", width = 15)
	@ApiModelProperty(value = "人工计算规则描述", position = 6)
	@TableField(value = "cal_artificial_rules_desc")
	@SrmLength(max = 1000)
	private String calArtificialRulesDesc;

	/** 过低报价废标规则 */
	@Excel(name = "过低报价废标规则", width = 15)
	@ApiModelProperty(value = "过低报价废标规则", position = 7)
	@TableField(value = "under_quote_rules")
	@SrmLength(max = 100)
	private String underQuoteRules;

	/** 过低报价是否废标：0：否、1：是 */
	@Excel(name = "过低报价是否废标：0：否、1：是", width = 15)
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "过低报价是否废标：0：否、1：是", position = 8)
	@TableField(value = "under_quote_rules_scrap")
	private Integer underQuoteRulesScrap;

	/** 控制价 */
	@Excel(name = "控制价", width = 15)
	@ApiModelProperty(value = "控制价", position = 9)
	@TableField(value = "control_price")
	@SrmLength(max = 12)
	private BigDecimal controlPrice;

	/** 基准取值规则：0-最低报价，1-平均值 */
	@Excel(name = "基准取值规则：0-最低报价，1-平均值", width = 15)
	@Dict(dicCode = "tenderBaseCalRules")
	@ApiModelProperty(value = "基准取值规则：0-最低报价，1-平均值", position = 10)
	@TableField(value = "base_cal_rules")
	@SrmLength(max = 100)
	private String baseCalRules;

	/** 有效报价范围 */
	@Excel(name = "有效报价范围", width = 15)
	@Dict(dicCode = "tenderValidQuoteRange")
	@ApiModelProperty(value = "有效报价范围", position = 11)
	@TableField(value = "valid_quote_range")
	@SrmLength(max = 100)
	private String validQuoteRange;

	/** 排名规则：0-从低到高，报价越低排名越高,1-从高到低，报价越高排名越高 */
	@Dict(dicCode = "tenderRankingRules")
	@ApiModelProperty(value = "排名规则：0-从低到高，报价越低排名越高,1-从高到低，报价越高排名越高", position = 12)
	@TableField(value = "ranking_rules")
	@SrmLength(max = 100)
	private String rankingRules;

	/** 价格分计算公式 */
	@Excel(name = "价格分计算公式", width = 15)
	@Dict(dicCode = "tenderPricePointsCalFormula")
	@ApiModelProperty(value = "价格分计算公式", position = 12)
	@TableField(value = "price_points_cal_formula")
	@SrmLength(max = 100)
	private String pricePointsCalFormula;

	/** 报价每高于基准价1%扣 x 分 */
	@ApiModelProperty(value = "报价每高于基准价1%扣 x 分", position = 13)
	@TableField(value = "above_score")
	private String aboveScore;

	/** 报价每低于基准价1%扣 x 分 */
	@ApiModelProperty(value = "报价每低于基准价1%扣 x 分", position = 13)
	@TableField(value = "below_score")
	private String belowScore;

	/** 最多扣至 x 分 */
	@ApiModelProperty(value = "最多扣至 x 分", position = 13)
	@TableField(value = "most_score")
	private String mostScore;

	/** 最低扣至 x 分 */
	@ApiModelProperty(value = "最低扣至 x 分", position = 13)
	@TableField(value = "lowest_score")
	private String lowestScore;

	/** 排序 */
	@Excel(name = "排序", width = 15)
	@ApiModelProperty(value = "排序", position = 13)
	@TableField(value = "order_by")
	private Integer orderBy;

	/** 模板名称 */
	@Excel(name = "模板名称", width = 15)
	@ApiModelProperty(value = "模板名称", position = 14)
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	private String templateName;

	/** 模板账号 */
	@Excel(name = "模板账号", width = 15)
	@ApiModelProperty(value = "模板账号", position = 15)
	@TableField(value = "template_account")
	@SrmLength(max = 50)
	private String templateAccount;

	/** 模板版本 */
	@Excel(name = "模板版本", width = 15)
	@ApiModelProperty(value = "模板版本", position = 16)
	@TableField(value = "template_version")
	@SrmLength(max = 100)
	private String templateVersion;

	/** 模板编码 */
	@Excel(name = "模板编码", width = 15)
	@ApiModelProperty(value = "模板编码", position = 17)
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private String templateNumber;

	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@ApiModelProperty(value = "备用字段", position = 18)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@ApiModelProperty(value = "备用字段", position = 19)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@ApiModelProperty(value = "备用字段", position = 20)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@ApiModelProperty(value = "备用字段", position = 21)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@ApiModelProperty(value = "备用字段", position = 22)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@ApiModelProperty(value = "备用字段", position = 23)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@ApiModelProperty(value = "备用字段", position = 24)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@ApiModelProperty(value = "备用字段", position = 25)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@ApiModelProperty(value = "备用字段", position = 26)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@ApiModelProperty(value = "备用字段", position = 27)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/** 数据版本号 */
	@Excel(name = "数据版本号", width = 15)
	@ApiModelProperty(value = "数据版本号", position = 27)
	@TableField(value = "data_version")
	@SrmLength(max = 100)
	private String dataVersion;

}
