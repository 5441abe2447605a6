/*
 * Maps one row of the purchase_rebate_rule_threshold table to a MyBatis-Plus entity, and each
 * field is bound to its column by @TableField. Each field is also exposed as an Excel column and a
 * Swagger model property. Fields marked @Dict hold codes tied to the dictionary named by their
 * dicCode, and @SrmLength declares a maximum length per field. Lombok generates accessors,
 * toString and equals/hashCode. With chain = true each setter returns this, so new
 * PurchaseRebateRuleThreshold().setHeadId(a).setCurrency(b) builds a row in one expression. With
 * callSuper = false, equality compares only the fields declared here, so two rows that differ only
 * in inherited BaseEntity fields count as equal.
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
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 采购返利规则门槛
 */
@Data
@TableName("purchase_rebate_rule_threshold")
@EqualsAndHashCode(callSuper = false)
@ToString
@Accessors(chain = true)
@ApiModel(value = "purchase_rebate_rule_threshold对象", description = " ")
public class PurchaseRebateRuleThreshold extends BaseEntity {

    /**
     * Explicit serialization version for Java serialization. Changing it makes instances
     * serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * head_id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "head_id", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 关联id
     */
    @Excel(name = "关联id", width = 15)
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 3)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 供应商ELS号
     */
    @Excel(name = "供应商ELS号", width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS号", position = 4)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 行号
     */
    @Excel(name = "行号", width = 15)
    @TableField("item_number")
    @ApiModelProperty(value = "行号", position = 5)
    @SrmLength(max = 100)
    private String itemNumber;
    /**
     * 返利商品
     */
    @Excel(name = "返利商品", width = 15)
    @TableField("rebate_product")
    @ApiModelProperty(value = "返利商品", position = 6)
    private String rebateProduct;
    @Excel(name = "返利商品", width = 15)
    @TableField("rebate_product_text")
    @ApiModelProperty(value = "返利商品", position = 7)
    private String rebateProductText;
    /**
     * 来源限制
     */
    @Excel(name = "来源限制", width = 15)
    @TableField("source_restriction")
    @ApiModelProperty(value = "来源限制", position = 8)
    private String sourceRestriction;
    /**
     * Paired with sourceRestriction in the same pattern: it has the same header and label, maps to
     * source_restriction_text at position 9, and declares no length limit.
     */
    @Excel(name = "来源限制", width = 15)
    @TableField("source_restriction_text")
    @ApiModelProperty(value = "来源限制", position = 9)
    private String sourceRestrictionText;
    /**
     * 门店限制
     */
    @Excel(name = "门店限制", width = 15)
    @TableField("store_restriction")
    @ApiModelProperty(value = "门店限制", position = 10)
    private String storeRestriction;
    /**
     * Paired with storeRestriction in the same pattern and mapped to store_restriction_text.
     * Because it shares the header, the export again shows two columns titled 门店限制.
     */
    @Excel(name = "门店限制", width = 15)
    @TableField("store_restriction_text")
    @ApiModelProperty(value = "门店限制", position = 11)
    private String storeRestrictionText;
    /**
     * 考核价
     */
    @Excel(name = "考核价", width = 15)
    @TableField("assessment_price")
    @ApiModelProperty(value = "考核价", position = 11)
    @SrmLength(max = 12)
    private BigDecimal assessmentPrice;
    /**
     * 返利类型[门槛类型](0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)
     */
    @Excel(name = "返利类型[门槛类型](0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", width = 15)
    @TableField("rebate_type")
    @ApiModelProperty(value = "返利类型[门槛类型](0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", position = 12)
    @Dict(dicCode = "srmRebateType")
    @SrmLength(max = 100)
    private String rebateType;
    /**
     * 币别
     */
    @Excel(name = "币别", width = 15)
    @TableField("currency")
    @ApiModelProperty(value = "币别", position = 13)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;
    /**
     * 计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)
     */
    @Excel(name = "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)", width = 15)
    @TableField("pricing_basis")
    @ApiModelProperty(value = "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)", position = 14)
    @Dict(dicCode = "srmPricingBasis")
    @SrmLength(max = 100)
    private String pricingBasis;
    /**
     * 价格判断
     */
    @Excel(name = "价格判断", width = 15)
    @TableField("price_judgment")
    @ApiModelProperty(value = "价格判断", position = 15)
    @SrmLength(max = 12)
    private BigDecimal priceJudgment;
    /**
     * 支付方式：收款时，必填，数据字典，单选、电汇、银行承兑汇票、商业承兑汇票、现金支票、转账支票、银行本票、银行汇票
     */
    @Excel(name = "支付方式：收款时，必填，数据字典，单选、电汇、银行承兑汇票、商业承兑汇票、现金支票、转账支票、银行本票、银行汇票", width = 15)
    @TableField("pay_type")
    @ApiModelProperty(value = "支付方式：收款时，必填，数据字典，单选、电汇、银行承兑汇票、商业承兑汇票、现金支票、转账支票、银行本票、银行汇票", position = 16)
    @Dict(dicCode = "srmRebateThresholdPayType")
    @SrmLength(max = 100)
    private String payType;
    /**
     * 计算条件(0-总数量, 1-总金额)
     */
    @Excel(name = "计算条件(0-总数量, 1-总金额)", width = 15)
    @TableField("rebate_condition")
    @ApiModelProperty(value = "计算条件(0-总数量, 1-总金额)", position = 17)
    @Dict(dicCode = "srmRebateCondition")
    @SrmLength(max = 100)
    private String rebateCondition;

    /**
     * 返利方式[计算方式](0-比例, 1-固定值)
     */
    @Excel(name = "返利方式[计算方式](0-比例, 1-固定值)", width = 15)
    @TableField("rebate_method")
    @ApiModelProperty(value = "返利方式[计算方式](0-比例, 1-固定值)", position = 18)
    @Dict(dicCode = "srmRebateMethod")
    @SrmLength(max = 100)
    private String rebateMethod;
    /**
     * 门槛值
     */
    @Excel(name = "门槛值", width = 15)
    @TableField("threshold_value")
    @ApiModelProperty(value = "门槛值", position = 19)
    @SrmLength(max = 12)
    private BigDecimal thresholdValue;

    @Excel(name = "extendfields", width = 15)
    @TableField("extendfields")
    @ApiModelProperty(value = "extendfields", position = 22)
    private String extendfields;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 23)
    @SrmLength(max = 100)
    private String fbk1;
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 24)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * The Swagger position keeps the running sequence (25 here), so the fbk fields are listed in
     * order after extendfields, which sits at 22.
     */
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 25)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 26)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 27)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 28)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 29)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 30)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 31)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 32)
    @SrmLength(max = 100)
    private String fbk10;
}
