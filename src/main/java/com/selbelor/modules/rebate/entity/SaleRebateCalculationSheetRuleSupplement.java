/*
 * Maps one row of the sale_rebate_calculation_sheet_rule_supplement table to a Java object through
 * MyBatis-Plus, binding each field to its column with @TableField and giving it an Excel export
 * header and a Swagger description. Lombok generates getters, setters that return this for
 * chaining, and equals/hashCode that compare only the fields declared here, ignoring those
 * inherited from BaseEntity. Coded fields such as pricingBasis, rebateCondition, rebateMethod,
 * progressiveApproach and rebateType hold short codes listed in their labels and are linked to
 * dictionary codes by @Dict. Several raw columns sit beside a matching _text column, and
 * @SrmLength caps lengths, for example at 50 for the id and account fields.
 */
package com.selbelor.modules.rebate.entity;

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

import java.math.BigDecimal;

/**
 * @Description: sale_rebate_calculation_sheet_rule_supplement
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_rebate_calculation_sheet_rule_supplement")
@ApiModel(value = "sale_rebate_calculation_sheet_rule_supplement对象", description = " ")
public class SaleRebateCalculationSheetRuleSupplement extends BaseEntity {
	/**
	 * Java serialization compares this fixed value between the writer's and reader's class, so
	 * changing it would make instances serialized before the change fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * head_id
	 */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "head_id",position = 2)
	@SrmLength(max = 50)
	private String headId;

	/**
	 * 关联id
	 */
	@Excel(name = "关联id", width = 15)
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id",position = 3)
	@SrmLength(max = 50)
	private String relationId;

	/**
	 * 采购方els账号
	 */
	@Excel(name = "采购方els账号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "采购方els账号",position = 4)
	@SrmLength(max = 50)
	private String toElsAccount;

	/**
	 * 业务账号
	 */
	@Excel(name = "业务账号", width = 15)
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position = 5)
	@SrmLength(max = 50)
	private String busAccount;

	/**
	 * 行号
	 */
	@Excel(name = "行号", width = 15)
	@TableField(value = "item_number")
	@ApiModelProperty(value = "行号",position = 6)
	@SrmLength(max = 100)
	private String itemNumber;

	/**
	 * 返利规则行号
	 */
	@Excel(name = "返利规则行号", width = 15)
	@TableField(value = "rule_item_number")
	@ApiModelProperty(value = "返利规则行号",position = 7)
	@SrmLength(max = 100)
	private String ruleItemNumber;

	/**
	 * 规则编号
	 */
	@Excel(name = "规则编号", width = 15)
	@TableField(value = "rule_number")
	@ApiModelProperty(value = "规则编号",position = 8)
	@SrmLength(max = 100)
	private String ruleNumber;

	/**
	 * 返利商品
	 */
	@Excel(name = "返利商品", width = 15)
	@TableField(value = "rebate_product")
	@ApiModelProperty(value = "返利商品",position = 9)
	private String rebateProduct;

	/**
	 * 返利商品
	 */
	@Excel(name = "返利商品", width = 15)
	@TableField(value = "rebate_product_text")
	@ApiModelProperty(value = "返利商品",position = 10)
	private String rebateProductText;

	/**
	 * 返利商品拓展信息
	 */
	@Excel(name = "返利商品拓展信息", width = 15)
	@TableField(value = "rebate_product_extends")
	@ApiModelProperty(value = "返利商品拓展信息",position = 9)
	private String rebateProductExtends;

	/**
	 * 来源限制
	 */
	@Excel(name = "来源限制", width = 15)
	@TableField(value = "source_restriction")
	@ApiModelProperty(value = "来源限制",position = 11)
	private String sourceRestriction;

	/**
	 * 来源限制
	 */
	@Excel(name = "来源限制", width = 15)
	@TableField(value = "source_restriction_text")
	@ApiModelProperty(value = "来源限制",position = 12)
	private String sourceRestrictionText;

	/**
	 * 门店限制
	 */
	@Excel(name = "门店限制", width = 15)
	@TableField(value = "store_restriction")
	@ApiModelProperty(value = "门店限制",position = 13)
	private String storeRestriction;

	/**
	 * 门店限制
	 */
	@Excel(name = "门店限制", width = 15)
	@TableField(value = "store_restriction_text")
	@ApiModelProperty(value = "门店限制",position = 14)
	private String storeRestrictionText;

	/**
	 * 考核价
	 */
	@Excel(name = "考核价", width = 15)
	@TableField(value = "assessment_price")
	@ApiModelProperty(value = "考核价",position = 11)
	@SrmLength(max = 12)
	private BigDecimal assessmentPrice;

	/**
	 * 币别
	 */
	@Excel(name = "币别", width = 15)
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别",position = 15)
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100)
	private String currency;

	/**
	 * 计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)
	 */
	@Excel(name = "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)", width = 15)
	@TableField(value = "pricing_basis")
	@ApiModelProperty(value = "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)",position = 16)
	@Dict(dicCode = "srmPricingBasis")
	@SrmLength(max = 100)
	private String pricingBasis;

	/**
	 * 价格判断
	 */
	@Excel(name = "价格判断", width = 15)
	@TableField(value = "price_judgment")
	@ApiModelProperty(value = "价格判断",position = 17)
	@SrmLength(max = 12)
	private BigDecimal priceJudgment;

	/**
	 * 返利条件(0-总数量, 1-总金额)
	 */
	@Excel(name = "返利条件(0-总数量, 1-总金额)", width = 15)
	@TableField(value = "rebate_condition")
	@ApiModelProperty(value = "返利条件(0-总数量, 1-总金额)",position = 18)
	@Dict(dicCode = "srmRebateCondition")
	@SrmLength(max = 100)
	private String rebateCondition;

	/**
	 * 门槛值
	 */
	@Excel(name = "门槛值", width = 15)
	@TableField(value = "threshold_value")
	@ApiModelProperty(value = "门槛值",position = 19)
	@SrmLength(max = 12)
	private BigDecimal thresholdValue;

	/**
	 * 返利方式(0-比例, 1-固定值)
	 */
	@Excel(name = "返利方式(0-比例, 1-固定值)", width = 15)
	@TableField(value = "rebate_method")
	@ApiModelProperty(value = "返利方式(0-比例, 1-固定值)",position = 20)
	@Dict(dicCode = "srmRebateMethod")
	@SrmLength(max = 100)
	private String rebateMethod;

	/**
	 * 返利阶梯
	 */
	@Excel(name = "返利阶梯", width = 15)
	@TableField(value = "rebate_ladder")
	@ApiModelProperty(value = "返利阶梯",position = 21)
	private String rebateLadder;

	/**
	 * 累进方式(0-超额累进, 1-全额累进)
	 */
	@Excel(name = "累进方式(0-超额累进, 1-全额累进)", width = 15)
	@TableField(value = "progressive_approach")
	@ApiModelProperty(value = "累进方式(0-超额累进, 1-全额累进)",position = 22)
	@Dict(dicCode = "srmProgressiveApproach")
	@SrmLength(max = 100)
	private String progressiveApproach;

	/**
	 * 返利类型[门槛类型](0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)
	 */
	@Excel(name = "返利类型[门槛类型](0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", width = 15)
	@TableField(value = "rebate_type")
	@ApiModelProperty(value = "返利类型[门槛类型](0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)",position = 23)
	@Dict(dicCode = "srmRebateType")
	@SrmLength(max = 100)
	private String rebateType;

	/**
	 * extendfields
	 */
	@Excel(name = "extendfields", width = 15)
	@TableField(value = "extendfields")
	@ApiModelProperty(value = "extendfields",position = 26)
	private String extendfields;

	/**
	 * fbk1
	 */
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 27)
	@SrmLength(max = 100)
	private String fbk1;

	/**
	 * fbk2
	 */
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 28)
	@SrmLength(max = 100)
	private String fbk2;

	/**
	 * fbk3
	 */
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 29)
	@SrmLength(max = 100)
	private String fbk3;

	/**
	 * fbk4
	 */
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 30)
	@SrmLength(max = 100)
	private String fbk4;

	/**
	 * fbk5
	 */
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 31)
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * fbk6
	 */
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 32)
	@SrmLength(max = 100)
	private String fbk6;

	/**
	 * fbk7
	 */
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 33)
	@SrmLength(max = 100)
	private String fbk7;

	/**
	 * fbk8
	 */
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 34)
	@SrmLength(max = 100)
	private String fbk8;

	/**
	 * fbk9
	 */
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 35)
	@SrmLength(max = 100)
	private String fbk9;

	/**
	 * fbk10
	 */
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 36)
	@SrmLength(max = 100)
	private String fbk10;
}
