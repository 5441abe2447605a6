/*
 * Maps one row of the sale_rebate_calculation_sheet_rule_threshold table through MyBatis-Plus,
 * with each field tied to its column by @TableField. The same fields are labelled for Excel export
 * and the Swagger schema, and most string fields carry @SrmLength limits. The coded fields
 * (pricingBasis, rebateCondition, rebateMethod, rebateType, payType, currency) hold dictionary
 * codes as strings, named by @Dict, such as "1" for a fixed-value rebateMethod. Lombok generates
 * the accessors, and because equals and hashCode use callSuper = false, two instances whose own
 * fields match are equal even when inherited BaseEntity fields differ.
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
import lombok.EqualsAndHashCode;

/**
 * @Description: sale_rebate_calculation_sheet_rule_threshold
 */
@Data
@TableName("sale_rebate_calculation_sheet_rule_threshold")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_rebate_calculation_sheet_rule_threshold对象", description = " ")
public class SaleRebateCalculationSheetRuleThreshold extends BaseEntity {

    /**
     * Keeping this fixed at 1L while fields are added or removed lets earlier serialized instances
     * still deserialize, with any absent fields left at their defaults. Changing it makes those
     * older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * head_id
     */
    @TableField(value = "head_id")
    @Schema(description = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 关联id
     */
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 采购方els账号
     */
    @Excel(name = "采购方els账号", width = 15)
    @TableField(value = "to_els_account")
    @Schema(description = "采购方els账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 业务账号
     */
    @Excel(name = "业务账号", width = 15)
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 行号
     */
    @Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 返利规则行号
     */
    @Excel(name = "返利规则行号", width = 15)
    @TableField(value = "rule_item_number")
    @Schema(description = "返利规则行号")
    @SrmLength(max = 100)
    private String ruleItemNumber;

    /**
     * 规则编号
     */
    @Excel(name = "规则编号", width = 15)
    @TableField(value = "rule_number")
    @Schema(description = "规则编号")
    @SrmLength(max = 100)
    private String ruleNumber;

    /**
     * 返利商品
     */
    @Excel(name = "返利商品", width = 15)
    @TableField(value = "rebate_product")
    @Schema(description = "返利商品")
    private String rebateProduct;

    /**
     * 返利商品
     */
    @Excel(name = "返利商品", width = 15)
    @TableField(value = "rebate_product_text")
    @Schema(description = "返利商品")
    private String rebateProductText;

    /**
     * 来源限制
     */
    @Excel(name = "来源限制", width = 15)
    @TableField(value = "source_restriction")
    @Schema(description = "来源限制")
    private String sourceRestriction;

    /**
     * 来源限制
     */
    @Excel(name = "来源限制", width = 15)
    @TableField(value = "source_restriction_text")
    @Schema(description = "来源限制")
    private String sourceRestrictionText;

    /**
     * 门店限制
     */
    @Excel(name = "门店限制", width = 15)
    @TableField(value = "store_restriction")
    @Schema(description = "门店限制")
    private String storeRestriction;

    /**
     * 门店限制
     */
    @Excel(name = "门店限制", width = 15)
    @TableField(value = "store_restriction_text")
    @Schema(description = "门店限制")
    private String storeRestrictionText;

    /**
     * 考核价
     */
    @Excel(name = "考核价", width = 15)
    @TableField(value = "assessment_price")
    @Schema(description = "考核价")
    @SrmLength(max = 12)
    private BigDecimal assessmentPrice;

    /**
     * 币别
     */
    @Excel(name = "币别", width = 15)
    @TableField(value = "currency")
    @Schema(description = "币别")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    /**
     * 计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)
     */
    @Excel(name = "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)", width = 15)
    @TableField(value = "pricing_basis")
    @Schema(description = "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)")
    @Dict("srmPricingBasis")
    @SrmLength(max = 100)
    private String pricingBasis;

    /**
     * 价格判断
     */
    @Excel(name = "价格判断", width = 15)
    @TableField(value = "price_judgment")
    @Schema(description = "价格判断")
    @SrmLength(max = 12)
    private BigDecimal priceJudgment;

    /**
     * 支付方式：收款时，必填，数据字典，单选、电汇、银行承兑汇票、商业承兑汇票、现金支票、转账支票、银行本票、银行汇票
     */
    @Excel(name = "支付方式：收款时，必填，数据字典，单选、电汇、银行承兑汇票、商业承兑汇票、现金支票、转账支票、银行本票、银行汇票", width = 15)
    @TableField(value = "pay_type")
    @Schema(description = "支付方式：收款时，必填，数据字典，单选、电汇、银行承兑汇票、商业承兑汇票、现金支票、转账支票、银行本票、银行汇票")
    @Dict("srmRebateThresholdPayType")
    @SrmLength(max = 100)
    private String payType;

    /**
     * 计算条件(0-总数量, 1-总金额)
     */
    @Excel(name = "计算条件(0-总数量, 1-总金额)", width = 15)
    @TableField(value = "rebate_condition")
    @Schema(description = "计算条件(0-总数量, 1-总金额)")
    @Dict("srmRebateCondition")
    @SrmLength(max = 100)
    private String rebateCondition;

    /**
     * 返利方式[计算方式](0-比例, 1-固定值)
     */
    @Excel(name = "返利方式[计算方式](0-比例, 1-固定值)", width = 15)
    @TableField(value = "rebate_method")
    @Schema(description = "返利方式[计算方式](0-比例, 1-固定值)")
    @Dict("srmRebateMethod")
    @SrmLength(max = 100)
    private String rebateMethod;

    /**
     * 门槛值
     */
    @Excel(name = "门槛值", width = 15)
    @TableField(value = "threshold_value")
    @Schema(description = "门槛值")
    @SrmLength(max = 12)
    private BigDecimal thresholdValue;

    /**
     * 返利类型[门槛类型](0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)
     */
    @Excel(name = "返利类型[门槛类型](0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", width = 15)
    @TableField(value = "rebate_type")
    @Schema(description = "返利类型[门槛类型](0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)")
    @Dict("srmRebateType")
    @SrmLength(max = 100)
    private String rebateType;

    /**
     * extendfields
     */
    @Excel(name = "extendfields", width = 15)
    @TableField(value = "extendfields")
    @Schema(description = "extendfields")
    private String extendfields;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}
