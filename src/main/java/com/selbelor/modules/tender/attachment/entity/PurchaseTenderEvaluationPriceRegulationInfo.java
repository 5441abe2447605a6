package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: purchase_tender_evaluation_price_regulation_info
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
@TableName("purchase_tender_evaluation_price_regulation_info")
@ApiModel(value = "purchase_tender_evaluation_price_regulation_info对象", description = "招标平台-评标办法-组价格条例信息")
public class PurchaseTenderEvaluationPriceRegulationInfo extends BaseHeadEntity{

	/**
	 * Pins the Java serialization stream identifier, so adding or removing fields does not by
	 * itself change the class's serialized identity.
	 */
	private static final long serialVersionUID = 1L;
	/**分包Id*/
	@ApiModelProperty(value = "分包Id", position = 2)
	@TableField(value="subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
	/**招标项目Id*/
	@ApiModelProperty(value = "招标项目Id", position = 3)
	@TableField(value="tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;
	/**招标文件头Id*/
	@TableField(value="head_id")
	@ApiModelProperty(value = "招标文件头Id", position = 2)
	@SrmLength(max = 50)
	private String headId;
    /**条例分组Id*/
	@ApiModelProperty(value = "条例分组Id", position = 4)
	@TableField(value="group_id")
	@SrmLength(max = 50)
	private String groupId;
    /**投标函ID*/
	@ApiModelProperty(value = "投标函ID", position = 4)
	@TableField(value="tender_bid_letter_id")
	@SrmLength(max = 50)
	private String tenderBidLetterId;
    /**报价列名*/
	@ApiModelProperty(value = "报价列名", position = 5)
	@TableField(value="quote_column_name")
	@SrmLength(max = 100)
	private String quoteColumnName;
    /**计算方式：0-系统计算、1-人工计算*/
	@ApiModelProperty(value = "计算方式：0-系统计算、1-人工计算", position = 7)
	@TableField(value="cal_type")
	@Dict(dicCode = "tenderCalType")
	@SrmLength(max = 100)
	private String calType;
    /**人工计算规则描述*/
	@Excel(name = "人工计算规则描述", width = 15)
	@TableField(value="cal_artificial_rules_desc")
	@ApiModelProperty(value = "人工计算规则描述", position = 6)
	@SrmLength(max = 1000)
	private String calArtificialRulesDesc;
    /**过低报价废标规则*/
	@ApiModelProperty(value = "过低报价废标规则", position = 8)
	@TableField(value="under_quote_rules")
	@SrmLength(max = 100)
	private String underQuoteRules;
    /**过低报价是否废标：0：否、1：是*/
	@ApiModelProperty(value = "过低报价是否废标：0：否、1：是", position = 9)
	@TableField(value="under_quote_rules_scrap")
	@Dict(dicCode = "yn")
	private Integer underQuoteRulesScrap;
    /**控制价*/
	@ApiModelProperty(value = "控制价", position = 10)
	@TableField(value="control_price")
	@SrmLength(max = 12)
	private BigDecimal controlPrice;
    /**基准价计算规则 0: 最低价 1-平均值*/
	@ApiModelProperty(value = "基准价计算规则 0: 最低价 1-平均值", position = 11)
	@TableField(value="base_cal_rules")
	@Dict(dicCode = "tenderBaseCalRules")
	@SrmLength(max = 100)
	private String baseCalRules;
    /**有效报价范围 0:全部有效 1:低于控制价 */
	@ApiModelProperty(value = "有效报价范围 0:全部有效 1:低于控制价 ", position = 12)
	@TableField(value="valid_quote_range")
	@Dict(dicCode = "tenderValidQuoteRange")
	@SrmLength(max = 100)
	private String validQuoteRange;
    /**排名规则：0-从低到高，报价越低排名越高,1-从高到低，报价越高排名越高*/
	@ApiModelProperty(value = "排名规则：0-从低到高，报价越低排名越高,1-从高到低，报价越高排名越高", position = 12)
	@TableField(value="ranking_rules")
	@Dict(dicCode = "tenderRankingRules")
	@SrmLength(max = 100)
	private String rankingRules;
    /**价格分计算公式*/
	@ApiModelProperty(value = "价格分计算公式", position = 13)
	@TableField(value="price_points_cal_formula")
	@Dict(dicCode = "tenderPricePointsCalFormula")
	@SrmLength(max = 100)
	private String pricePointsCalFormula;
    /**报价每高于基准价1%扣 x 分*/
	@ApiModelProperty(value = "报价每高于基准价1%扣 x 分", position = 13)
	@TableField(value="above_score")
	private String aboveScore;
    /**报价每低于基准价1%扣 x 分*/
	@ApiModelProperty(value = "报价每低于基准价1%扣 x 分", position = 13)
	@TableField(value="below_score")
	private String belowScore;
    /**最多扣至 x 分*/
	@ApiModelProperty(value = "最多扣至 x 分", position = 13)
	@TableField(value="most_score")
	private String mostScore;
    /**最低扣至 x 分*/
	@ApiModelProperty(value = "最低扣至 x 分", position = 13)
	@TableField(value="lowest_score")
	private String lowestScore;
	/**排序*/
	@ApiModelProperty(value = "排序", position = 14)
	@TableField(value="order_by")
	private Integer orderBy;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 15)
	@TableField(value="fbk1")
	@SrmLength(max = 100)
	private String fbk1;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 16)
	@TableField(value="fbk2")
	@SrmLength(max = 100)
	private String fbk2;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 17)
	@TableField(value="fbk3")
	@SrmLength(max = 100)
	private String fbk3;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 18)
	@TableField(value="fbk4")
	@SrmLength(max = 100)
	private String fbk4;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 19)
	@TableField(value="fbk5")
	@SrmLength(max = 100)
	private String fbk5;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 20)
	@TableField(value="fbk6")
	@SrmLength(max = 100)
	private String fbk6;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 21)
	@TableField(value="fbk7")
	@SrmLength(max = 100)
	private String fbk7;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 22)
	@TableField(value="fbk8")
	@SrmLength(max = 100)
	private String fbk8;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 23)
	@TableField(value="fbk9")
	@SrmLength(max = 100)
	private String fbk9;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 24)
	@TableField(value="fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**
	 * Marked exist = false, so MyBatis-Plus maps it to no column: it is left out of generated
	 * inserts and updates and is not filled by selects. It holds a bid letter's name only while
	 * this object is in memory, next to the persisted tenderBidLetterId.
	 */
	@TableField(exist = false)
	@SrmLength(max = 100)
	private String bidLetterName;

	/**
	 * Also not mapped to a column, so it is never stored and must be set in code whenever the bid
	 * letter field name is needed alongside quoteColumnName.
	 */
	@TableField(exist = false)
	@SrmLength(max = 100)
	private String bidLetterFieldName;
}
