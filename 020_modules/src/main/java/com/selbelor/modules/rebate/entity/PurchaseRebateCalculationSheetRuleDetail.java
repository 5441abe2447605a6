/*
 * Maps one row of the purchase_rebate_calculation_sheet_rule_detail table through MyBatis-Plus,
 * with each field bound to its column by @TableField, and Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString used for persistence and JSON. Each row holds one rebate
 * rule's terms: validity dates, product, source and store restrictions with parallel *_text
 * columns, pricing and ladder settings, and the settlement cycle. Coded settings are stored as
 * strings and labelled through @Dict dictionaries, while @SrmLength sets the length bounds the
 * validator checks. Both dates are bound as yyyy-MM-dd and written to JSON in GMT+8, and only
 * three fields carry @Excel for spreadsheet export.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_rebate_calculation_sheet_rule_detail
 */
@Data
@TableName("purchase_rebate_calculation_sheet_rule_detail")
@Tag(name = "purchase_rebate_calculation_sheet_rule_detail对象", description = "采购返利计算单规则明细表")
public class PurchaseRebateCalculationSheetRuleDetail extends BaseEntity {

    /**
     * Fixed version identifier for Java serialization of this entity; keeping it at 1L when fields
     * are added lets instances written before the change still be read back, while changing it
     * makes such data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * head_id
     */
    @Schema(description = "head_id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 关联id
     */
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 供应商ELS号
     */
    @Schema(description = "供应商ELS号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 行号
     */
    @Schema(description = "行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;
    /**
     * 返利规则行号
     */
    @Schema(description = "返利规则行号")
    @TableField(value = "rule_item_number")
    @SrmLength(max = 100)
    private String ruleItemNumber;
    /**
     * 规则编号
     */
    @Schema(description = "规则编号")
    @TableField(value = "rule_number")
    @SrmLength(max = 100)
    private String ruleNumber;
    /**
     * 规则有效期起
     */
    @Schema(description = "规则有效期起")
    @TableField(value = "begin_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date beginDate;
    /**
     * 规则有效期止
     */
    @Schema(description = "规则有效期止")
    @TableField(value = "end_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date endDate;
    /**
     * 返利商品
     */
    @Schema(description = "返利商品")
    @TableField(value = "rebate_product")
    private String rebateProduct;
    /**
     * 返利商品拓展信息
     */
    @Excel(name = "返利商品拓展信息", width = 15)
    @TableField(value = "rebate_product_extends")
    @Schema(description = "返利商品拓展信息")
    private String rebateProductExtends;
    /**
     * 来源限制
     */
    @Schema(description = "来源限制")
    @TableField(value = "source_restriction")
    private String sourceRestriction;
    /**
     * 门店限制
     */
    @Schema(description = "门店限制")
    @TableField(value = "store_restriction")
    private String storeRestriction;
    /**
     * 返利商品
     */
    @Schema(description = "返利商品")
    @TableField(value = "rebate_product_text")
    private String rebateProductText;
    /**
     * 来源限制
     */
    @Schema(description = "来源限制")
    @TableField(value = "source_restriction_text")
    private String sourceRestrictionText;
    /**
     * 门店限制
     */
    @Schema(description = "门店限制")
    @TableField(value = "store_restriction_text")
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
    @Schema(description = "币别")
    @TableField(value = "currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String currency;
    /**
     * 返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)
     */
    @Excel(name = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", width = 15)
    @TableField(value = "rebate_type")
    @Schema(description = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)")
    @Dict("srmRebateType")
    @SrmLength(max = 100)
    private String rebateType;
    /**
     * 返利条件(0-总数量, 1-总金额)
     */
    @Schema(description = "返利条件(0-总数量, 1-总金额)")
    @TableField(value = "rebate_condition")
    @Dict("srmRebateCondition")
    @SrmLength(max = 100)
    private String rebateCondition;
    /**
     * 计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)
     */
    @Schema(description = "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)")
    @TableField(value = "pricing_basis")
    @Dict("srmPricingBasis")
    @SrmLength(max = 100)
    private String pricingBasis;
    /**
     * 价格判断
     */
    @Schema(description = "价格判断")
    @TableField(value = "price_judgment")
    @SrmLength(max = 12)
    private BigDecimal priceJudgment;
    /**
     * 累进方式(0-超额累进, 1-全额累进)
     */
    @Schema(description = "累进方式(0-超额累进, 1-全额累进)")
    @TableField(value = "progressive_approach")
    @Dict("srmProgressiveApproach")
    @SrmLength(max = 100)
    private String progressiveApproach;
    /**
     * 返利阶梯
     */
    @Schema(description = "返利阶梯")
    @TableField(value = "rebate_ladder")
    private String rebateLadder;
    /**
     * 返利形式(0-冲抵货款, 1-收款, 2-实物)
     */
    @Schema(description = "返利形式(0-冲抵货款, 1-收款, 2-实物)")
    @TableField(value = "rebate_form")
    @Dict("srmRebateForm")
    @SrmLength(max = 100)
    private String rebateForm;
    /**
     * 返利结算周期(0-任意时间结算：在结算日后任意时间都可发起返利计算，不限次数。, 1-按月结算：每个月结算日后可以发起一次结算，以此类推。,2-按季度结算, 3-按半年结算, 4-按全年结算)
     */
    @Schema(description = "返利结算周期(0-任意时间结算：在结算日后任意时间都可发起返利计算，不限次数。, 1-按月结算：每个月结算日后可以发起一次结算，以此类推。,2-按季度结算, 3-按半年结算, 4-按全年结算)")
    @TableField(value = "rebate_settlement_cycle")
    @Dict("srmRebateSettlementCycle")
    @SrmLength(max = 100)
    private String rebateSettlementCycle;
    /**
     * 允许重复返利(0-是, 1-否)
     */
    @Schema(description = "允许重复返利(0-是, 1-否)")
    @TableField(value = "repeat_rebate_allowed")
    @Dict("yn")
    @SrmLength(max = 100)
    private String repeatRebateAllowed;
    /**
     * 结算日(1~31)
     */
    @Schema(description = "结算日(1~31)")
    @TableField(value = "settlement_date")
    @SrmLength(max = 100)
    private String settlementDate;
    /**
     * extendfields
     */
    @Schema(description = "extendfields")
    @TableField(value = "extendfields")
    private String extendfields;
    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}
