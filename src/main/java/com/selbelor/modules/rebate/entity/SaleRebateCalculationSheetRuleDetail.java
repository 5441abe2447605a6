/*
 * Holds one rule detail row of a sales rebate calculation sheet, mapped by MyBatis-Plus to table
 * sale_rebate_calculation_sheet_rule_detail, with each column named explicitly in its TableField.
 * Lombok's Data generates the accessors, and Accessors(chain = true) makes every setter return
 * this, so several values can be set in one chained expression. EqualsAndHashCode(callSuper =
 * false) compares only the fields declared here and skips those inherited from BaseEntity. Coded
 * String columns such as rebateType, pricingBasis and rebateForm carry Dict codes, and their
 * Javadoc lists the allowed values. Date fields go to JSON as yyyy-MM-dd in GMT+8 and are parsed
 * from request parameters with the same pattern, so only the day survives a round trip.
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
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售返利计算单规则明细表
 */
@Data
@TableName("sale_rebate_calculation_sheet_rule_detail")
@Accessors(chain = true)
@ApiModel(value = "sale_rebate_calculation_sheet_rule_detail对象", description = "销售返利计算单规则明细表")
@EqualsAndHashCode(callSuper = false)
public class SaleRebateCalculationSheetRuleDetail extends BaseEntity {
    /**
     * Fixed at 1 so that Java serialization treats instances as compatible after fields are added
     * or removed. Changing the value makes streams written with the old value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**head_id*/
    @ApiModelProperty(value = "head_id", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /** 关联id */
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /** 采购方els账号 */
    @ApiModelProperty(value = "采购方els账号", position = 4)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /** 业务账号(采购账号) */
    @ApiModelProperty(value = "业务账号(采购账号)", position = 5)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /** 返利计算单行号 */
    @ApiModelProperty(value = "行号", position = 6)
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;

    /**返利规则行号*/
    @ApiModelProperty(value = "返利规则行号", position = 5)
    @TableField(value = "rule_item_number")
    @SrmLength(max = 100)
    private String ruleItemNumber;

    /** 返利规则编号 */
    @ApiModelProperty(value = "规则编号", position = 7)
    @TableField(value = "rule_number")
    @SrmLength(max = 100)
    private String ruleNumber;

    /** 规则有效期起 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "规则有效期起", position = 8)
    @TableField(value = "begin_date")
    private Date beginDate;

    /** 规则有效期止 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "规则有效期止", position = 9)
    @TableField(value = "end_date")
    private Date endDate;

    /** 返利商品 */
    @ApiModelProperty(value = "返利商品", position = 10)
    @TableField(value = "rebate_product")
    private String rebateProduct;

    /** 返利商品拓展信息 */
    @Excel(name = "返利商品拓展信息", width = 15)
    @TableField(value = "rebate_product_extends")
    @ApiModelProperty(value = "返利商品拓展信息", position = 9)
    private String rebateProductExtends;

    /** 来源限制 */
    @ApiModelProperty(value = "来源限制", position = 11)
    @TableField(value = "source_restriction")
    private String sourceRestriction;

    /** 门店限制 */
    @ApiModelProperty(value = "门店限制", position = 12)
    @TableField(value = "store_restriction")
    private String storeRestriction;

    /**
     * Starts the rebate_product_text column, the first of three text columns that sit beside
     * rebate_product, source_restriction and store_restriction as independent Strings. Nothing in
     * this class links a code column to its text column, so code that changes one must also set
     * the other, or the two will disagree when read back. All six columns take part in the
     * generated equals and hashCode, so two rows that differ only in a text column are not equal.
     */
    @ApiModelProperty(value = "返利商品", position = 6)
    @TableField(value = "rebate_product_text")
    private String rebateProductText;

    /** 来源限制 */
    @ApiModelProperty(value = "来源限制", position = 7)
    @TableField(value = "source_restriction_text")
    private String sourceRestrictionText;

    /** 门店限制 */
    @ApiModelProperty(value = "门店限制", position = 8)
    @TableField(value = "store_restriction_text")
    private String storeRestrictionText;

    /** 考核价 */
    @Excel(name = "考核价", width = 15)
    @TableField(value = "assessment_price")
    @ApiModelProperty(value = "考核价", position = 11)
    @SrmLength(max = 12)
    private BigDecimal assessmentPrice;

    /** 币别 */
    @ApiModelProperty(value = "币别", position = 44)
    @TableField(value = "currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    /** 返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返) */
    @Excel(name = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", width = 15)
    @TableField(value = "rebate_type")
    @ApiModelProperty(value = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", position = 12)
    @Dict(dicCode = "srmRebateType")
    @SrmLength(max = 100)
    private String rebateType;

    /** 返利条件(0-总数量, 1-总金额) */
    @ApiModelProperty(value = "返利条件(0-总数量, 1-总金额)", position = 13)
    @TableField(value = "rebate_condition")
    @Dict(dicCode = "srmRebateCondition")
    @SrmLength(max = 100)
    private String rebateCondition;

    /** 计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)*/
    @ApiModelProperty(value = "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)", position = 14)
    @TableField(value = "pricing_basis")
    @Dict(dicCode = "srmPricingBasis")
    @SrmLength(max = 100)
    private String pricingBasis;

    /** 价格判断 */
    @ApiModelProperty(value = "价格判断", position = 15)
    @TableField(value = "price_judgment")
    @SrmLength(max = 12)
    private BigDecimal priceJudgment;

    /** 累进方式(0-超额累进, 1-全额累进) */
    @ApiModelProperty(value = "累进方式(0-超额累进, 1-全额累进)", position = 16)
    @TableField(value = "progressive_approach")
    @Dict(dicCode = "srmProgressiveApproach")
    @SrmLength(max = 100)
    private String progressiveApproach;

    /** 返利阶梯 */
    @ApiModelProperty(value = "返利阶梯", position = 17)
    @TableField(value = "rebate_ladder")
    private String rebateLadder;

    /** 返利形式(0-冲抵货款, 1-收款, 2-实物) */
    @ApiModelProperty(value = "返利形式(0-冲抵货款, 1-收款, 2-实物)", position = 18)
    @TableField(value = "rebate_form")
    @Dict(dicCode = "srmRebateForm")
    @SrmLength(max = 100)
    private String rebateForm;

    /** 返利结算周期(0-任意时间结算：在结算日后任意时间都可发起返利计算，不限次数。, 1-按月结算：每个月结算日后可以发起一次结算，以此类推。,2-按季度结算, 3-按半年结算, 4-按全年结算) */
    @ApiModelProperty(value = "返利结算周期(0-任意时间结算：在结算日后任意时间都可发起返利计算，不限次数。, 1-按月结算：每个月结算日后可以发起一次结算，以此类推。,2-按季度结算, 3-按半年结算, 4-按全年结算)", position = 19)
    @TableField(value = "rebate_settlement_cycle")
    @Dict(dicCode = "srmRebateSettlementCycle")
    @SrmLength(max = 100)
    private String rebateSettlementCycle;

    /** 允许重复返利(0-是, 1-否) */
    @ApiModelProperty(value = "允许重复返利(0-是, 1-否)", position = 20)
    @TableField(value = "repeat_rebate_allowed")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String repeatRebateAllowed;

    /** 结算日(1~31) */
    @ApiModelProperty(value = "结算日(1~31)", position = 21)
    @TableField(value = "settlement_date")
    @SrmLength(max = 100)
    private String settlementDate;
    /** extendfields */
    @ApiModelProperty(value = "extendfields", position = 22)
    @TableField(value = "extendfields")
    private String extendfields;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 23)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 24)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 25)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 26)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 27)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 28)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 29)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 30)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 31)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 32)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    //财务数据相关
    //返利结算付款数据
    /** 付款方式 */
    @TableField(value = "pay_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "paymentMethod")
    private String payType;

    /** 收款方编号 */
    @TableField(value = "receiver_number")
    @SrmLength(max = 100)
    private String receiverNumber;

    /** 收款方名称 */
    @TableField(value = "receiver_name")
    private String receiverName;

    /** 返利金额(应收) */
    @TableField(value = "rebate_amount")
    @SrmLength(max = 12)
    private BigDecimal rebateAmount;

    /** 回款进度 */
    @TableField(value = "received_rate")
    private String receivedRate;

    /** 备注 */
    @TableField(value = "remark")
    private String remark;

    //返利结算返利收款数据

    /** 实收金额 */
    @TableField(value = "received_amount")
    @SrmLength(max = 12)
    private BigDecimal receivedAmount;

    /** 实收日期 */
    @TableField(value = "received_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date receivedDate;

    /** 银行交易单号 */
    @TableField(value = "bank_transaction_number")
    private String bankTransactionNumber;

    /** 收款摘要 */
    @TableField(value = "received_remark")
    private String receivedRemark;


}
