/*
 * Holds one supplementary-agreement row of table purchase_rebate_rule_supplement, linked to its
 * parent rule through headId. The class has no logic of its own: Lombok @Data generates accessors,
 * equals, hashCode and toString, and @Accessors(chain = true) makes each setter return this so
 * setters can be chained. Each stored field is tied by @TableField to its column for MyBatis-Plus,
 * and most fields also carry an @Excel header for spreadsheet import and export and an
 * @ApiModelProperty label for the API docs. Coded fields such as rebateType and currency keep the
 * code as a string and name a dictionary through @Dict, with the meaning of each code spelled out
 * in their own comments.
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
 * @Description: 补充协议,子表
 */
@Data
@Accessors(chain = true)
@TableName("purchase_rebate_rule_supplement")
@ApiModel(value = "purchase_rebate_rule_supplement对象", description = " ")
public class PurchaseRebateRuleSupplement extends BaseEntity {

    /**
     * Fixed serialization version id; changing it would stop instances serialized under 1L from
     * being deserialized.
     */
    private static final long serialVersionUID = 1L;
    /** 主表ID */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "head_id", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**关联ID*/
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id",position=3)
    @SrmLength(max =50)
    private String relationId;
    /**供应商ELS账号*/
    @Excel(name = "供应商ELS号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS号",position=4)
    @SrmLength(max =50)
    private String toElsAccount;
    /** 行号*/
    @Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 5)
    @SrmLength(max = 100)
    private String itemNumber;
    /** 返利商品*/
    @Excel(name = "返利商品", width = 15)
    @TableField(value = "rebate_product")
    @ApiModelProperty(value = "返利商品",position=6)
    private String rebateProduct;

    /**
     * Second column, rebate_product_text, stored beside rebateProduct with the same Excel header
     * and API label; nothing in this class derives one value from the other, so code that changes
     * the product has to set both to keep them consistent.
     */
    @Excel(name = "返利商品", width = 15)
    @TableField(value = "rebate_product_text")
    @ApiModelProperty(value = "返利商品",position=7)
    private String rebateProductText;

    /**返利商品拓展信息*/
    @Excel(name = "返利商品拓展信息", width = 15)
    @TableField(value = "rebate_product_extends")
    @ApiModelProperty(value = "返利商品拓展信息",position=9)
    private String rebateProductExtends;
    /**来源限制*/
    @Excel(name = "来源限制", width = 15)
    @TableField(value = "source_restriction")
    @ApiModelProperty(value = "来源限制",position=8)
    private String sourceRestriction;

    /**
     * Text counterpart of sourceRestriction in column source_restriction_text; like the other text
     * fields here, it is an independent stored value that is filled and read separately from its
     * code field.
     */
    @Excel(name = "来源限制", width = 15)
    @TableField(value = "source_restriction_text")
    @ApiModelProperty(value = "来源限制",position=9)
    private String sourceRestrictionText;

    /**门店限制*/
    @Excel(name = "门店限制", width = 15)
    @TableField(value = "store_restriction")
    @ApiModelProperty(value = "门店限制",position=10)
    private String storeRestriction;
    @Excel(name = "门店限制", width = 15)
    @TableField(value = "store_restriction_text")
    @ApiModelProperty(value = "门店限制",position=11)
    private String storeRestrictionText;
    /**考核价*/
    @Excel(name = "考核价", width = 15)
    @TableField(value = "assessment_price")
    @ApiModelProperty(value = "考核价",position=11)
    @SrmLength(max =12)
    private BigDecimal assessmentPrice;
    /**返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)*/
    @Excel(name = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", width = 15)
    @TableField(value = "rebate_type")
    @ApiModelProperty(value = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)",position=12)
    @Dict(dicCode = "srmRebateType")
    @SrmLength(max =100)
    private String rebateType;
    /**币别*/
    @Excel(name = "币别", width = 15)
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别",position=13)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max =100)
    private String currency;
    /**计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)*/
    @Excel(name = "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)", width = 15)
    @TableField(value = "pricing_basis")
    @ApiModelProperty(value = "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)",position=14)
    @Dict(dicCode = "srmPricingBasis")
    @SrmLength(max =100)
    private String pricingBasis;
    /**价格判断*/
    @Excel(name = "价格判断", width = 15)
    @TableField(value = "price_judgment")
    @ApiModelProperty(value = "价格判断",position=15)
    @SrmLength(max =12)
    private BigDecimal priceJudgment;
    /**返利条件(0-总数量, 1-总金额)*/
    @Excel(name = "返利条件(0-总数量, 1-总金额)", width = 15)
    @TableField(value = "rebate_condition")
    @ApiModelProperty(value = "返利条件(0-总数量, 1-总金额)",position=16)
    @Dict(dicCode = "srmRebateCondition")
    @SrmLength(max =100)
    private String rebateCondition;
    /**返利方式(0-比例, 1-固定值)*/
    @Excel(name = "返利方式(0-比例, 1-固定值)", width = 15)
    @TableField(value = "rebate_method")
    @ApiModelProperty(value = "返利方式(0-比例, 1-固定值)",position=17)
    @Dict(dicCode = "srmRebateMethod")
    @SrmLength(max =100)
    private String rebateMethod;
    /**门槛值*/
    @Excel(name = "门槛值", width = 15)
    @TableField(value = "threshold_value")
    @ApiModelProperty(value = "门槛值",position=18)
    @SrmLength(max =12)
    private BigDecimal thresholdValue;
    /**返利阶梯*/
    @Excel(name = "返利阶梯", width = 15)
    @TableField(value = "rebate_ladder")
    @ApiModelProperty(value = "返利阶梯",position=19)
    private String rebateLadder;
    /**累进方式(0-超额累进, 1-全额累进)*/
    @Excel(name = "累进方式(0-超额累进, 1-全额累进)", width = 15)
    @TableField(value = "progressive_approach")
    @ApiModelProperty(value = "累进方式(0-超额累进, 1-全额累进)",position=20)
    @Dict(dicCode = "srmProgressiveApproach")
    @SrmLength(max =100)
    private String progressiveApproach;
    @Excel(name = "extendfields", width = 15)
    @TableField(value = "extendfields")
    @ApiModelProperty(value = "extendfields",position=23)
    private String extendfields;
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position=24)
    @SrmLength(max =100)
    private String fbk1;
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position=25)
    @SrmLength(max =100)
    private String fbk2;
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position=26)
    @SrmLength(max =100)
    private String fbk3;
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position=27)
    @SrmLength(max =100)
    private String fbk4;
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position=28)
    @SrmLength(max =100)
    private String fbk5;
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position=29)
    @SrmLength(max =100)
    private String fbk6;
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position=30)
    @SrmLength(max =100)
    private String fbk7;
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position=31)
    @SrmLength(max =100)
    private String fbk8;
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position=32)
    @SrmLength(max =100)
    private String fbk9;
    /**
     * Last of the ten numbered columns; another column added after it would take position 34 to
     * keep the sequence.
     */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position=33)
    @SrmLength(max =100)
    private String fbk10;

    @TableField(exist = false)
    private String rebateForm;
}
