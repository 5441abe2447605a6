/*
 * Maps one row of the purchase_rebate_rule_item table to a MyBatis-Plus entity, with each field
 * bound to its column through @TableField. The headId and relationId strings link a detail row to
 * other records. The rule settings (rebate type, condition, pricing basis, progressive approach,
 * settlement cycle and day, repeat flag, currency) are kept as short code strings. Their @Dict
 * annotations name the dictionary code each value belongs to. Lombok's @Data generates the
 * accessors, and @Accessors(chain = true) makes every setter return this, so calls such as new
 * PurchaseRebateRuleItem().setHeadId(h).setRebateType("0") chain. @SrmLength puts an upper bound
 * on the length of most fields, while a few, such as rebateLadder and extendfields, have no bound.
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
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 采购返利规则明细表
 */
@Data
@TableName("purchase_rebate_rule_item")
@Accessors(chain = true)
@ApiModel(value = "purchase_rebate_rule_item对象", description = "采购返利规则明细表")
public class PurchaseRebateRuleItem extends BaseEntity {
    /**
     * Pins the serialization version identifier at 1, so it does not change when fields are added
     * or removed. This matters only where instances pass through Java serialization, which depends
     * on whether BaseEntity or a caller makes them serializable. Changing this value would stop
     * data written under the old identifier from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**head_id*/
    @ApiModelProperty(value = "head_id", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**供应商ELS号*/
    @ApiModelProperty(value = "供应商ELS号", position = 4)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**行号*/
    @ApiModelProperty(value = "行号", position = 5)
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;

    /**返利商品*/
    @ApiModelProperty(value = "返利商品", position = 6)
    @TableField(value = "rebate_product")
    private String rebateProduct;

    /**返利商品*/
    @ApiModelProperty(value = "返利商品", position = 6)
    @TableField(value = "rebate_product_text")
    private String rebateProductText;

    @Excel(name = "返利商品拓展信息", width = 15)
    @TableField(value = "rebate_product_extends")
    @ApiModelProperty(value = "返利商品拓展信息", position = 9)
    private String rebateProductExtends;

    /**来源限制*/
    @ApiModelProperty(value = "来源限制", position = 7)
    @TableField(value = "source_restriction")
    private String sourceRestriction;

    /**来源限制*/
    @ApiModelProperty(value = "来源限制", position = 7)
    @TableField(value = "source_restriction_text")
    private String sourceRestrictionText;

    /**门店限制*/
    @ApiModelProperty(value = "门店限制", position = 8)
    @TableField(value = "store_restriction")
    private String storeRestriction;

    /**门店限制*/
    @ApiModelProperty(value = "门店限制", position = 8)
    @TableField(value = "store_restriction_text")
    private String storeRestrictionText;

    /**考核价*/
    @Excel(name = "考核价", width = 15)
    @TableField(value = "assessment_price")
    @ApiModelProperty(value = "考核价", position = 11)
    @SrmLength(max = 12)
    private BigDecimal assessmentPrice;

    /**币别*/
    @ApiModelProperty(value = "币别", position = 44)
    @TableField(value = "currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    /**返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)*/
    @Excel(name = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", width = 15)
    @TableField(value = "rebate_type")
    @ApiModelProperty(value = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", position = 12)
    @Dict(dicCode = "srmRebateType")
    @SrmLength(max = 100)
    private String rebateType;

    /**返利条件(0-总数量, 1-总金额)*/
    @ApiModelProperty(value = "返利条件(0-总数量, 1-总金额)", position = 9)
    @TableField(value = "rebate_condition")
    @Dict(dicCode = "srmRebateCondition")
    @SrmLength(max = 100)
    private String rebateCondition;

    /**计价基础(0-含税单价, 1-未税单价)*/
    @ApiModelProperty(value = "计价基础(0-含税单价, 1-未税单价)", position = 10)
    @TableField(value = "pricing_basis")
    @Dict(dicCode = "srmPricingBasis")
    @SrmLength(max = 100)
    private String pricingBasis;

    /**价格判断*/
    @ApiModelProperty(value = "价格判断", position = 11)
    @TableField(value = "price_judgment")
    @SrmLength(max = 12)
    private BigDecimal priceJudgment;

    /**累进方式(0-超额累进, 1-全额累进)*/
    @ApiModelProperty(value = "累进方式(0-超额累进, 1-全额累进)", position = 12)
    @TableField(value = "progressive_approach")
    @Dict(dicCode = "srmProgressiveApproach")
    @SrmLength(max = 100)
    private String progressiveApproach;

    /**返利阶梯*/
    @ApiModelProperty(value = "返利阶梯", position = 13)
    @TableField(value = "rebate_ladder")
    private String rebateLadder;

    /**返利结算周期(0-任意时间结算：在结算日后任意时间都可发起返利计算，不限次数。, 1-按月结算：每个月结算日后可以发起一次结算，以此类推。,2-按季度结算, 3-按半年结算, 4-按全年结算)*/
    @ApiModelProperty(value = "返利结算周期(0-任意时间结算：在结算日后任意时间都可发起返利计算，不限次数。, 1-按月结算：每个月结算日后可以发起一次结算，以此类推。,2-按季度结算, 3-按半年结算, 4-按全年结算)", position = 14)
    @TableField(value = "rebate_settlement_cycle")
    @Dict(dicCode = "srmRebateSettlementCycle")
    @SrmLength(max = 100)
    private String rebateSettlementCycle;

    /**允许重复返利(0-是, 1-否)*/
    @ApiModelProperty(value = "允许重复返利(0-是, 1-否)", position = 15)
    @TableField(value = "repeat_rebate_allowed")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String repeatRebateAllowed;

    /**结算日(1~31)*/
    @ApiModelProperty(value = "结算日(1~31)", position = 16)
    @TableField(value = "settlement_date")
    @Dict(dicCode = "srmSettlementDate")
    @SrmLength(max = 100)
    private String settlementDate;


    /**extendfields*/
    @ApiModelProperty(value = "extendfields", position = 17)
    @TableField(value = "extendfields")
    private String extendfields;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 18)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 19)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 20)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 21)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 22)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 23)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 24)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 25)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 26)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 27)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * exist = false tells MyBatis-Plus that no rebate_form column exists. The field is therefore
     * left out of generated inserts, updates and selects, and a value read back from the database
     * is always null. Lombok still generates a getter and a setter for it, so it can carry a value
     * on the object in memory. Any value set on it has to be filled and consumed by callers,
     * because it is never stored.
     */
    @TableField(exist = false)
    private String rebateForm;
}
