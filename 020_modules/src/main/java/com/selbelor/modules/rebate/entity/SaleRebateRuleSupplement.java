/*
 * Maps one row of the sale_rebate_rule_supplement table to a MyBatis-Plus entity. Each property is
 * bound to a same-named snake_case column through @TableField and carries a Swagger schema
 * description. Lombok @Data generates the accessors, equals, hashCode and toString. Coded settings
 * such as rebate type, pricing basis, condition, method and progressive approach are stored as
 * strings, and each names a dictionary key through @Dict.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: sale_rebate_rule_supplement
 */
@Data
@Tag(name = "sale_rebate_rule_supplement对象", description = " ")
@TableName("sale_rebate_rule_supplement")
public class SaleRebateRuleSupplement extends BaseEntity {

	/**
	 * Pinned serialization version; changing it makes previously serialized instances of this
	 * class fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

    @TableField(value = "head_id")
    @Schema(description = "head_id")
    @SrmLength(max = 50)
    private String headId;

    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @Schema(description =  "关联id")
    @SrmLength(max = 50)
    private String relationId;

    @Excel(name = "采购方els账号", width = 15)
    @TableField(value = "to_els_account")
    @Schema(description =  "采购方els账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    @Excel(name = "业务账号", width = 15)
    @TableField(value = "bus_account")
    @Schema(description =  "业务账号")
    private String busAccount;

    /**
     * itemNumber is a String limited to 100 characters, not a numeric column, so its values sort
     * as text.
     */
    @Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
    @Schema(description =  "行号")
    @SrmLength(max = 100)
    private String itemNumber;

    @Excel(name = "返利商品", width = 15)
    @TableField(value = "rebate_product")
    @Schema(description =  "返利商品")
    private String rebateProduct;

    @Excel(name = "返利商品", width = 15)
    @TableField(value = "rebate_product_text")
    @Schema(description =  "返利商品")
    private String rebateProductText;

    @Excel(name = "返利商品拓展信息", width = 15)
    @TableField(value = "rebate_product_extends")
    @Schema(description =  "返利商品拓展信息")
    private String rebateProductExtends;

    @Excel(name = "来源限制", width = 15)
    @TableField(value = "source_restriction")
    @Schema(description =  "来源限制")
    private String sourceRestriction;

    /**
     * sourceRestriction and sourceRestrictionText share a label, as do the store restriction pair
     * below.
     */
    @Excel(name = "来源限制", width = 15)
    @TableField(value = "source_restriction_text")
    @Schema(description =  "来源限制")
    private String sourceRestrictionText;

    @Excel(name = "门店限制", width = 15)
    @TableField(value = "store_restriction")
    @Schema(description =  "门店限制")
    private String storeRestriction;

    @Excel(name = "门店限制", width = 15)
    @TableField(value = "store_restriction_text")
    @Schema(description =  "门店限制")
    private String storeRestrictionText;

    @Excel(name = "考核价", width = 15)
    @TableField(value = "assessment_price")
    @Schema(description =  "考核价")
    @SrmLength(max = 12)
    private BigDecimal assessmentPrice;

    /**
     * The stored value is a string code; per the label, 0 to 2 and 5 each name a single base,
     * while 3 and 4 name the smaller of two bases.
     */
    @Excel(name = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", width = 15)
    @TableField(value = "rebate_type")
    @Schema(description =  "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)")
	@Dict("srmRebateType")
    @SrmLength(max = 100)
    private String rebateType;

    @Excel(name = "币别", width = 15)
    @TableField(value = "currency")
    @Schema(description =  "币别")
	@Dict("srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    /**
     * The label lists four codes, 0 to 3, for tax-inclusive, tax-exclusive, assessment and retail
     * unit price.
     */
    @Excel(name = "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)", width = 15)
    @TableField(value = "pricing_basis")
    @Schema(description =  "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)")
	@Dict("srmPricingBasis")
    @SrmLength(max = 100)
    private String pricingBasis;

    @Excel(name = "价格判断", width = 15)
    @TableField(value = "price_judgment")
    @Schema(description =  "价格判断")
    @SrmLength(max = 12)
    private BigDecimal priceJudgment;

    /**
     * Per its label, code 0 means total quantity and 1 means total amount.
     */
    @Excel(name = "返利条件(0-总数量, 1-总金额)", width = 15)
    @TableField(value = "rebate_condition")
    @Schema(description =  "返利条件(0-总数量, 1-总金额)")
	@Dict("srmRebateCondition")
    @SrmLength(max = 100)
    private String rebateCondition;

    /**
     * Per its label, code 0 means a ratio and 1 means a fixed value.
     */
    @Excel(name = "返利方式(0-比例, 1-固定值)", width = 15)
    @TableField(value = "rebate_method")
    @Schema(description =  "返利方式(0-比例, 1-固定值)")
	@Dict("srmRebateMethod")
    @SrmLength(max = 100)
    private String rebateMethod;

    @Excel(name = "门槛值", width = 15)
    @TableField(value = "threshold_value")
    @Schema(description =  "门槛值")
    @SrmLength(max = 12)
    private BigDecimal thresholdValue;

    /**
     * rebateLadder is a free-form String with no length limit, unlike the coded fields around it.
     */
    @Excel(name = "返利阶梯", width = 15)
    @TableField(value = "rebate_ladder")
    @Schema(description =  "返利阶梯")
    private String rebateLadder;

    /**
     * Per its label, 0 is excess progression and 1 is full-amount progression.
     */
    @Excel(name = "累进方式(0-超额累进, 1-全额累进)", width = 15)
    @TableField(value = "progressive_approach")
    @Schema(description =  "累进方式(0-超额累进, 1-全额累进)")
	@Dict("srmProgressiveApproach")
    @SrmLength(max = 100)
    private String progressiveApproach;

	@Excel(name = "extendfields", width = 15)
	@TableField(value = "extendfields")
	@Schema(description =  "extendfields")
	private String extendfields;

	/**
	 * fbk1 through fbk10 are ten identically annotated String columns that differ only in name.
	 */
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@Schema(description =  "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@Schema(description =  "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@Schema(description =  "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@Schema(description =  "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@Schema(description =  "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@Schema(description =  "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@Schema(description =  "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@Schema(description =  "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@Schema(description =  "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@Schema(description =  "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

}
