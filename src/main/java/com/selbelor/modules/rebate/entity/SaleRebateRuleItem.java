/*
 * Maps one detail line of a sales rebate rule to the sale_rebate_rule_item table through
 * MyBatis-Plus, with each field bound to its column by @TableField. Lombok generates the getters
 * and setters, and those setters return this so calls can be chained. The generated equals and
 * hashCode compare only the fields declared here and ignore the inherited BaseEntity fields. Coded
 * fields such as rebate type, condition, pricing basis, progressive approach, settlement cycle and
 * currency hold string codes and carry a @Dict dictionary code. Most string and decimal fields
 * carry an @SrmLength maximum, and the fields marked @Excel also take part in spreadsheet
 * handling.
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

/**
 * @Description: 销售返利规则明细表
 */

@Data
@TableName("sale_rebate_rule_item")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "sale_rebate_rule_item对象", description = "销售返利规则明细表")
public class SaleRebateRuleItem extends BaseEntity {
    /**
     * Fixes the serialization version at 1L, so a serialized instance keeps matching this class
     * while fields change. Changing the number makes streams written under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    //head_id
    @ApiModelProperty(value = "head_id", position = 2)
    @SrmLength(max = 50)
    @TableField("head_id")
    private java.lang.String headId;

    //关联id
    @ApiModelProperty(value = "关联id", position = 3)
    @SrmLength(max = 50)
    @TableField("relation_id")
    private java.lang.String relationId;

    //采购方els账号
    @ApiModelProperty(value = "采购方els账号", position = 4)
    @SrmLength(max = 50)
    @TableField("to_els_account")
    private java.lang.String toElsAccount;

    //业务账号(采购账号)
    @ApiModelProperty(value = "业务账号(采购账号)", position = 5)
    @SrmLength(max = 100)
    @TableField("bus_account")
    private java.lang.String busAccount;

    //行号
    @ApiModelProperty(value = "行号", position = 6)
    @SrmLength(max = 100)
    @TableField("item_number")
    private java.lang.String itemNumber;

    //返利商品
    @ApiModelProperty(value = "返利商品", position = 7)
    @TableField("rebate_product")
    private java.lang.String rebateProduct;
    @ApiModelProperty(value = "返利商品", position = 6)
    @TableField("rebate_product_text")
    private java.lang.String rebateProductText;

    //返利商品拓展信息
    @Excel(name = "返利商品拓展信息",width = 15)
    @TableField("rebate_product_extends")
    @ApiModelProperty(value = "返利商品拓展信息", position = 9)
    private java.lang.String rebateProductExtends;

    //来源限制
    @ApiModelProperty(value = "来源限制", position = 8)
    @TableField("source_restriction")
    private java.lang.String sourceRestriction;
    @ApiModelProperty(value = "来源限制", position = 7)
    @TableField("source_restriction_text")
    private java.lang.String sourceRestrictionText;

    //门店限制
    @ApiModelProperty(value = "门店限制", position = 9)
    @TableField("store_restriction")
    private java.lang.String storeRestriction;
    @ApiModelProperty(value = "门店限制", position = 8)
    @TableField("store_restriction_text")
    private java.lang.String storeRestrictionText;

    //考核价
    @Excel(name = "考核价", width = 15)
    @TableField("assessment_price")
    @ApiModelProperty(value = "考核价", position = 11)
    @SrmLength(max = 12)
    private java.math.BigDecimal assessmentPrice;

    //币别
    @ApiModelProperty(value = "币别", position = 44)
    @TableField("currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private java.lang.String currency;

    //返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)
    @Excel(name = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", width = 15)
    @TableField("rebate_type")
    @ApiModelProperty(value = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", position = 12)
    @Dict(dicCode = "srmRebateType")
    @SrmLength(max = 100)
    private java.lang.String rebateType;

    //返利条件(0-总数量, 1-总金额)
    @ApiModelProperty(value = "返利条件(0-总数量, 1-总金额)", position = 10)
    @TableField("rebate_condition")
    @Dict(dicCode = "srmRebateCondition")
    @SrmLength(max = 100)
    private java.lang.String rebateCondition;

    //计价基础(0-含税单价, 1-未税单价)
    @ApiModelProperty(value = "计价基础(0-含税单价, 1-未税单价)", position = 11)
    @TableField("pricing_basis")
    @Dict(dicCode = "srmPricingBasis")
    @SrmLength(max = 100)
    private java.lang.String pricingBasis;

    //价格判断
    @ApiModelProperty(value = "价格判断", position = 12)
    @TableField("price_judgment")
    @SrmLength(max = 12)
    private java.math.BigDecimal priceJudgment;

    //累进方式(0-超额累进, 1-全额累进)
    @ApiModelProperty(value = "累进方式(0-超额累进, 1-全额累进)", position = 13)
    @TableField("progressive_approach")
    @Dict(dicCode = "srmProgressiveApproach")
    @SrmLength(max = 100)
    private java.lang.String progressiveApproach;

    //返利阶梯
    @ApiModelProperty(value = "返利阶梯", position = 14)
    @TableField("rebate_ladder")
    private java.lang.String rebateLadder;

    //返利结算周期(0-任意时间结算：在结算日后任意时间都可发起返利计算，不限次数。, 1-按月结算：每个月结算日后可以发起一次结算，以此类推。,2-按季度结算, 3-按半年结算, 4-按全年结算)
    @ApiModelProperty(value = "返利结算周期(0-任意时间结算：在结算日后任意时间都可发起返利计算，不限次数。, 1-按月结算：每个月结算日后可以发起一次结算，以此类推。,2-按季度结算, 3-按半年结算, 4-按全年结算)", position = 15)
    @TableField("rebate_settlement_cycle")
    @Dict(dicCode = "srmRebateSettlementCycle")
    @SrmLength(max = 100)
    private java.lang.String rebateSettlementCycle;

    //允许重复返利(0-是, 1-否)
    @ApiModelProperty(value = "允许重复返利(0-是, 1-否)", position = 16)
    @TableField("repeat_rebate_allowed")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private java.lang.String repeatRebateAllowed;

    //结算日(1~31)
    @ApiModelProperty(value = "结算日(1~31)", position = 17)
    @TableField("settlement_date")
    @SrmLength(max = 100)
    private java.lang.String settlementDate;

    //extendfields
    @ApiModelProperty(value = "extendfields", position = 18)
    @TableField("extendfields")
    private java.lang.String extendfields;

    //fbk1
    @ApiModelProperty(value = "fbk1", position = 19)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    //fbk2
    @ApiModelProperty(value = "fbk2", position = 20)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    //fbk3
    @ApiModelProperty(value = "fbk3", position = 21)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    //fbk4
    @ApiModelProperty(value = "fbk4", position = 22)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    //fbk5
    @ApiModelProperty(value = "fbk5", position = 23)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    //fbk6
    @ApiModelProperty(value = "fbk6", position = 24)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    //fbk7
    @ApiModelProperty(value = "fbk7", position = 25)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    //fbk8
    @ApiModelProperty(value = "fbk8", position = 26)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    //fbk9
    @ApiModelProperty(value = "fbk9", position = 27)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    //fbk10
    @ApiModelProperty(value = "fbk10", position = 28)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;

}
