/*
 * Maps one line of a purchase rebate rule to the purchase_rebate_rule_item table through
 * MyBatis-Plus, with each persisted field bound to its column by @TableField. Rule settings such
 * as rebateType, rebateCondition, pricingBasis, progressiveApproach, rebateSettlementCycle,
 * repeatRebateAllowed and settlementDate are stored as string codes, each tagged with a @Dict code
 * name. The three *Text fields (rebateProductText, sourceRestrictionText, storeRestrictionText)
 * are separate columns beside their code columns, so they are written and read independently. Only
 * assessmentPrice and priceJudgment are numeric, held as BigDecimal, and rebateForm is the one
 * field with no column.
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

@Data
@TableName("purchase_rebate_rule_item")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_rebate_rule_item\u5bf9\u8c61", description = "\u91c7\u8d2d\u8fd4\u5229\u89c4\u5219\u660e\u7ec6\u8868")
public class PurchaseRebateRuleItem extends BaseEntity {

    /**
     * The explicit value stops Java serialization from deriving a UID from the class shape. Adding
     * or removing fields therefore does not change it, and older serialized copies still
     * deserialize, with any new fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**head_id*/
    @Schema(description = "head_id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**关联id*/
    @Schema(description = "\u5173\u8054id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**供应商ELS号*/
    @Schema(description = "\u4f9b\u5e94\u5546ELS\u53f7")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**行号*/
    @Schema(description = "\u884c\u53f7")
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;
    /**返利商品*/
    @Schema(description = "\u8fd4\u5229\u5546\u54c1")
    @TableField(value = "rebate_product")
    private String rebateProduct;
    /**返利商品*/
    @Schema(description = "\u8fd4\u5229\u5546\u54c1")
    @TableField(value = "rebate_product_text")
    private String rebateProductText;

    /**返利商品拓展信息*/
    @Excel(name = "\u8fd4\u5229\u5546\u54c1\u62d3\u5c55\u4fe1\u606f", width = 15)
    @Schema(description = "\u8fd4\u5229\u5546\u54c1\u62d3\u5c55\u4fe1\u606f")
    @TableField(value = "rebate_product_extends")
    private String rebateProductExtends;
    /**来源限制*/
    @Schema(description = "\u6765\u6e90\u9650\u5236")
    @TableField(value = "source_restriction")
    private String sourceRestriction;
    /**来源限制*/
    @Schema(description = "\u6765\u6e90\u9650\u5236")
    @TableField(value = "source_restriction_text")
    private String sourceRestrictionText;
    /**门店限制*/
    @Schema(description = "\u95e8\u5e97\u9650\u5236")
    @TableField(value = "store_restriction")
    private String storeRestriction;
    /**门店限制*/
    @Schema(description = "\u95e8\u5e97\u9650\u5236")
    @TableField(value = "store_restriction_text")
    private String storeRestrictionText;
    /**考核价*/
    @Excel(name = "\u8003\u6838\u4ef7", width = 15)
    @TableField(value = "assessment_price")
    @Schema(description = "\u8003\u6838\u4ef7")
    @SrmLength(max = 12)
    private BigDecimal assessmentPrice;
    /**币别*/
    @Schema(description = "\u5e01\u522b")
    @TableField(value = "currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String currency;
    /**返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)*/
    @Excel(name = "\u8fd4\u5229\u7c7b\u578b(0-\u8d2d\u8fdb\u8fd4 1-\u914d\u9001\u8fd4 2-\u7eaf\u9500\u8fd4 3-\u8d2d\u8fdb\u4e0e\u914d\u9001\u8f83\u5c0f\u503c 4-\u914d\u9001\u4e0e\u7eaf\u9500\u8f83\u5c0f\u503c 5-\u56de\u6b3e\u8fd4)", width = 15)
    @TableField(value = "rebate_type")
    @Schema(description = "\u8fd4\u5229\u7c7b\u578b(0-\u8d2d\u8fdb\u8fd4 1-\u914d\u9001\u8fd4 2-\u7eaf\u9500\u8fd4 3-\u8d2d\u8fdb\u4e0e\u914d\u9001\u8f83\u5c0f\u503c 4-\u914d\u9001\u4e0e\u7eaf\u9500\u8f83\u5c0f\u503c 5-\u56de\u6b3e\u8fd4)")
    @Dict("srmRebateType")
    @SrmLength(max = 100)
    private String rebateType;
    /**返利条件(0-总数量, 1-总金额)*/
    @Schema(description = "\u8fd4\u5229\u6761\u4ef6(0-\u603b\u6570\u91cf, 1-\u603b\u91d1\u989d)")
    @TableField(value = "rebate_condition")
    @Dict("srmRebateCondition")
    @SrmLength(max = 100)
    private String rebateCondition;
    /**计价基础(0-含税单价, 1-未税单价)*/
    @Schema(description = "\u8ba1\u4ef7\u57fa\u7840(0-\u542b\u7a0e\u5355\u4ef7, 1-\u672a\u7a0e\u5355\u4ef7)")
    @TableField(value = "pricing_basis")
    @Dict("srmPricingBasis")
    @SrmLength(max = 100)
    private String pricingBasis;
    /**价格判断*/
    @Schema(description = "\u4ef7\u683c\u5224\u65ad")
    @TableField(value = "price_judgment")
    @SrmLength(max = 12)
    private BigDecimal priceJudgment;
    /**累进方式(0-超额累进, 1-全额累进)*/
    @Schema(description = "\u7d2f\u8fdb\u65b9\u5f0f(0-\u8d85\u989d\u7d2f\u8fdb, 1-\u5168\u989d\u7d2f\u8fdb)")
    @TableField(value = "progressive_approach")
    @Dict("srmProgressiveApproach")
    @SrmLength(max = 100)
    private String progressiveApproach;
    /**返利阶梯*/
    @Schema(description = "\u8fd4\u5229\u9636\u68af")
    @TableField(value = "rebate_ladder")
    private String rebateLadder;
    /**返利结算周期(0-任意时间结算, 1-按月结算, 2-按季度结算, 3-按半年结算, 4-按全年结算)*/
    @Schema(description = "\u8fd4\u5229\u7ed3\u7b97\u5468\u671f(0-\u4efb\u610f\u65f6\u95f4\u7ed3\u7b97\uff1a\u5728\u7ed3\u7b97\u65e5\u540e\u4efb\u610f\u65f6\u95f4\u90fd\u53ef\u53d1\u8d77\u8fd4\u5229\u8ba1\u7b97\uff0c\u4e0d\u9650\u6b21\u6570\u3002, 1-\u6309\u6708\u7ed3\u7b97\uff1a\u6bcf\u4e2a\u6708\u7ed3\u7b97\u65e5\u540e\u53ef\u4ee5\u53d1\u8d77\u4e00\u6b21\u7ed3\u7b97\uff0c\u4ee5\u6b64\u7c7b\u63a8\u3002,2-\u6309\u5b63\u5ea6\u7ed3\u7b97, 3-\u6309\u534a\u5e74\u7ed3\u7b97, 4-\u6309\u5168\u5e74\u7ed3\u7b97)")
    @TableField(value = "rebate_settlement_cycle")
    @Dict("srmRebateSettlementCycle")
    @SrmLength(max = 100)
    private String rebateSettlementCycle;
    /**允许重复返利(0-是, 1-否)*/
    @Schema(description = "\u5141\u8bb8\u91cd\u590d\u8fd4\u5229(0-\u662f, 1-\u5426)")
    @TableField(value = "repeat_rebate_allowed")
    @Dict("yn")
    @SrmLength(max = 100)
    private String repeatRebateAllowed;
    /**结算日(1~31)*/
    @Schema(description = "\u7ed3\u7b97\u65e5(1~31)")
    @TableField(value = "settlement_date")
    @Dict("srmSettlementDate")
    @SrmLength(max = 100)
    private String settlementDate;
    /**extendfields*/
    @Schema(description = "extendfields")
    @TableField(value = "extendfields")
    private String extendfields;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * With exist = false, MyBatis-Plus leaves this field out of the insert, update and select
     * statements it generates. A value set here is therefore never stored, and an entity loaded
     * through a mapper has it null unless code fills it in after the query. It still takes part in
     * the Lombok-generated equals, hashCode and toString, so two items that differ only in
     * rebateForm are not equal.
     */
    @TableField(exist = false)
    private String rebateForm;
}
