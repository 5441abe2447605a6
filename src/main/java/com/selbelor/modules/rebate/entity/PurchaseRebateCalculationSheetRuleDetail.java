/*
 * Maps a row of table purchase_rebate_calculation_sheet_rule_detail to a MyBatis-Plus entity, each
 * field bound to its column by @TableField. Lombok @Data generates accessors, equals, hashCode and
 * toString, and @Accessors(chain = true) makes each setter return this, so
 * setHeadId(h).setRuleNumber(r) chains in one expression. Coded settings such as rebateType and
 * rebateSettlementCycle are strings whose codes are listed in the field comments and tied to
 * dictionaries by @Dict. settlementDate is also a string, so nothing here enforces its 1 to 31
 * range. Date fields go to JSON as yyyy-MM-dd in GMT+8, dropping time of day, and bind from
 * request parameters with that same pattern.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_rebate_calculation_sheet_rule_detail
 */
@Data
@Accessors(chain = true)
@TableName("purchase_rebate_calculation_sheet_rule_detail")
@ApiModel(value="purchase_rebate_calculation_sheet_rule_detail对象", description="采购返利计算单规则明细表")
public class PurchaseRebateCalculationSheetRuleDetail extends BaseEntity {
    /**
     * Fixed serial version, so instances written with Java serialization stay readable after the
     * class is recompiled; changing the value makes previously serialized instances fail to
     * deserialize with InvalidClassException.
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
    /**返利规则行号*/
    @ApiModelProperty(value = "返利规则行号", position = 5)
    @TableField(value = "rule_item_number")
    @SrmLength(max = 100)
    private String ruleItemNumber;
    /**规则编号*/
    @ApiModelProperty(value = "规则编号", position = 6)
    @TableField(value = "rule_number")
    @SrmLength(max = 100)
    private String ruleNumber;
    /**规则有效期起*/
    @ApiModelProperty(value = "规则有效期起", position = 7)
    @TableField(value = "begin_date")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date beginDate;
    /**规则有效期止*/
    @ApiModelProperty(value = "规则有效期止", position = 8)
    @TableField(value = "end_date")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date endDate;
    /**返利商品*/
    @ApiModelProperty(value = "返利商品", position = 9)
    @TableField(value = "rebate_product")
    private String rebateProduct;
    /**返利商品拓展信息*/
    @Excel(name = "返利商品拓展信息", width = 15)
    @ApiModelProperty(value = "返利商品拓展信息", position = 9)
    @TableField(value = "rebate_product_extends")
    private String rebateProductExtends;
    /**来源限制*/
    @ApiModelProperty(value = "来源限制", position = 10)
    @TableField(value = "source_restriction")
    private String sourceRestriction;
    /**门店限制*/
    @ApiModelProperty(value = "门店限制", position = 11)
    @TableField(value = "store_restriction")
    private String storeRestriction;
    /**返利商品*/
    @ApiModelProperty(value = "返利商品", position = 6)
    @TableField(value = "rebate_product_text")
    private String rebateProductText;
    /**来源限制*/
    @ApiModelProperty(value = "来源限制", position = 7)
    @TableField(value = "source_restriction_text")
    private String sourceRestrictionText;
    /**门店限制*/
    @ApiModelProperty(value = "门店限制", position = 8)
    @TableField(value = "store_restriction_text")
    private String storeRestrictionText;
    /**考核价*/
    @Excel(name = "考核价", width = 15)
    @ApiModelProperty(value = "考核价", position = 11)
    @TableField(value = "assessment_price")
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
    @ApiModelProperty(value = "返利条件(0-总数量, 1-总金额)", position = 12)
    @TableField(value = "rebate_condition")
    @Dict(dicCode = "srmRebateCondition")
    @SrmLength(max = 100)
    private String rebateCondition;
    /**计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)*/
    @ApiModelProperty(value = "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)", position = 13)
    @TableField(value = "pricing_basis")
    @Dict(dicCode = "srmPricingBasis")
    @SrmLength(max = 100)
    private String pricingBasis;
    /**价格判断*/
    @ApiModelProperty(value = "价格判断", position = 14)
    @TableField(value = "price_judgment")
    @SrmLength(max = 12)
    private BigDecimal priceJudgment;
    /**累进方式(0-超额累进, 1-全额累进)*/
    @ApiModelProperty(value = "累进方式(0-超额累进, 1-全额累进)", position = 15)
    @TableField(value = "progressive_approach")
    @Dict(dicCode = "srmProgressiveApproach")
    @SrmLength(max = 100)
    private String progressiveApproach;
    /**返利阶梯*/
    @ApiModelProperty(value = "返利阶梯", position = 16)
    @TableField(value = "rebate_ladder")
    private String rebateLadder;
    /**返利形式(0-冲抵货款, 1-收款, 2-实物)*/
    @ApiModelProperty(value = "返利形式(0-冲抵货款, 1-收款, 2-实物)", position = 17)
    @TableField(value = "rebate_form")
    @Dict(dicCode = "srmRebateForm")
    @SrmLength(max = 100)
    private String rebateForm;
    /**返利结算周期(0-任意时间结算：在结算日后任意时间都可发起返利计算，不限次数。, 1-按月结算：每个月结算日后可以发起一次结算，以此类推。,2-按季度结算, 3-按半年结算, 4-按全年结算)*/
    @ApiModelProperty(value = "返利结算周期(0-任意时间结算：在结算日后任意时间都可发起返利计算，不限次数。, 1-按月结算：每个月结算日后可以发起一次结算，以此类推。,2-按季度结算, 3-按半年结算, 4-按全年结算)", position = 18)
    @TableField(value = "rebate_settlement_cycle")
    @Dict(dicCode = "srmRebateSettlementCycle")
    @SrmLength(max = 100)
    private String rebateSettlementCycle;
    /**允许重复返利(0-是, 1-否)*/
    @ApiModelProperty(value = "允许重复返利(0-是, 1-否)", position = 19)
    @TableField(value = "repeat_rebate_allowed")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String repeatRebateAllowed;
    /**结算日(1~31)*/
    @ApiModelProperty(value = "结算日(1~31)", position = 20)
    @TableField(value = "settlement_date")
    @SrmLength(max = 100)
    private String settlementDate;
    @ApiModelProperty(value = "extendfields", position = 21)
    @TableField(value = "extendfields")
    private String extendfields;
    @ApiModelProperty(value = "fbk1", position = 22)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @ApiModelProperty(value = "fbk2", position = 23)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * Its Swagger position is one above fbk2; keeping the sequence unbroken lets the generated
     * model list these columns in order.
     */
    @ApiModelProperty(value = "fbk3", position = 24)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @ApiModelProperty(value = "fbk4", position = 25)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @ApiModelProperty(value = "fbk5", position = 26)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * Like the others it is a plain String, so any typed meaning is left to the code that reads
     * it, and numbers or dates stored here must be parsed there.
     */
    @ApiModelProperty(value = "fbk6", position = 27)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @ApiModelProperty(value = "fbk7", position = 28)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * Every fbk column shares the same maximum of 100, so raising the limit on one does not raise
     * it on the others.
     */
    @ApiModelProperty(value = "fbk8", position = 29)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @ApiModelProperty(value = "fbk9", position = 30)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @ApiModelProperty(value = "fbk10", position = 31)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /** 结算方式 */
    @TableField(value = "pay_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "paymentMethod")
    private String payType;
    /** 收款人账号 */
    @TableField(value = "receiver_number")
    @SrmLength(max = 100)
    private String receiverNumber;
    /** 收款人名称 */
    @TableField(value = "receiver_name")
    private String receiverName;
    /** 返利金额 */
    @TableField(value = "rebate_amount")
    @SrmLength(max = 12)
    private BigDecimal rebateAmount;
    /** 回款比例 */
    @TableField(value = "received_rate")
    private String receivedRate;
    /** 备注 */
    @TableField(value = "remark")
    private String remark;
    /** 回款金额 */
    @TableField(value = "received_amount")
    @SrmLength(max = 12)
    private BigDecimal receivedAmount;
    /** 回款日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "received_date")
    private Date receivedDate;
    /** 银行流水号 */
    @TableField(value = "bank_transaction_number")
    private String bankTransactionNumber;
    /** 回款说明 */
    @TableField(value = "received_remark")
    private String receivedRemark;

}
