/*
 * Maps one row of the purchase_rebate_rule_supplement table to a MyBatis-Plus entity that extends
 * BaseEntity, with Lombok @Data generating the accessors, equals, hashCode and toString. Each
 * persisted field names its column through @TableField, and most also carry an @Excel header, a
 * Swagger @Schema description and an @SrmLength maximum. The coded fields rebateType, currency,
 * pricingBasis, rebateCondition, rebateMethod and progressiveApproach are stored as String codes
 * and tagged with a @Dict key. The listed codes run from 0 to 5 for rebate type, 0 to 3 for
 * pricing basis and 0 to 1 for the others. One field, rebateForm, is kept out of the table
 * mapping.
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
 * @Description: purchase_rebate_rule_supplement
 */
@Data
@TableName("purchase_rebate_rule_supplement")
@Tag(name = "purchase_rebate_rule_supplement对象", description = " ")
public class PurchaseRebateRuleSupplement extends BaseEntity {

    /**
     * Java serialization compares this value on deserialization, so changing it makes instances
     * serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    @TableField("head_id")
    @Schema(description = "head_id")
    @SrmLength(max = 50)
    private String headId;
	/**关联id*/
	@Excel(name = "关联id", width = 15)
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
	/**供应商ELS号*/
	@Excel(name = "供应商ELS号", width = 15)
    @TableField("to_els_account")
    @Schema(description = "供应商ELS号")
    @SrmLength(max = 50)
    private String toElsAccount;
	/**行号*/
	@Excel(name = "行号", width = 15)
    @TableField("item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;
	/**返利商品*/
	@Excel(name = "返利商品", width = 15)
    @TableField("rebate_product")
    @Schema(description = "返利商品")
    private String rebateProduct;

    @Excel(name = "返利商品", width = 15)
    @TableField("rebate_product_text")
    @Schema(description = "返利商品")
    private String rebateProductText;
	/**返利商品拓展信息*/
	@Excel(name = "返利商品拓展信息", width = 15)
    @TableField("rebate_product_extends")
    @Schema(description = "返利商品拓展信息")
    private String rebateProductExtends;
	/**来源限制*/
	@Excel(name = "来源限制", width = 15)
    @TableField("source_restriction")
    @Schema(description = "来源限制")
    private String sourceRestriction;

    @Excel(name = "来源限制", width = 15)
    @TableField("source_restriction_text")
    @Schema(description = "来源限制")
    private String sourceRestrictionText;
	/**门店限制*/
	@Excel(name = "门店限制", width = 15)
    @TableField("store_restriction")
    @Schema(description = "门店限制")
    private String storeRestriction;

    @Excel(name = "门店限制", width = 15)
    @TableField("store_restriction_text")
    @Schema(description = "门店限制")
    private String storeRestrictionText;
	/**考核价*/
	@Excel(name = "考核价", width = 15)
    @TableField("assessment_price")
    @Schema(description = "考核价")
    @SrmLength(max = 12)
    private BigDecimal assessmentPrice;
	/**返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)*/
	@Excel(name = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", width = 15)
    @TableField("rebate_type")
    @Schema(description = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)")
    @Dict("srmRebateType")
    @SrmLength(max = 100)
    private String rebateType;
	/**币别*/
	@Excel(name = "币别", width = 15)
    @TableField("currency")
    @Schema(description = "币别")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String currency;
	/**计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)*/
	@Excel(name = "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)", width = 15)
    @TableField("pricing_basis")
    @Schema(description = "计价基础(0-含税单价, 1-未税单价, 2-考核单价, 3-零售单价)")
    @Dict("srmPricingBasis")
    @SrmLength(max = 100)
    private String pricingBasis;
	/**价格判断*/
	@Excel(name = "价格判断", width = 15)
    @TableField("price_judgment")
    @Schema(description = "价格判断")
    @SrmLength(max = 12)
    private BigDecimal priceJudgment;
	/**返利条件(0-总数量, 1-总金额)*/
	@Excel(name = "返利条件(0-总数量, 1-总金额)", width = 15)
    @TableField("rebate_condition")
    @Schema(description = "返利条件(0-总数量, 1-总金额)")
    @Dict("srmRebateCondition")
    @SrmLength(max = 100)
    private String rebateCondition;
	/**返利方式(0-比例, 1-固定值)*/
	@Excel(name = "返利方式(0-比例, 1-固定值)", width = 15)
    @TableField("rebate_method")
    @Schema(description = "返利方式(0-比例, 1-固定值)")
    @Dict("srmRebateMethod")
    @SrmLength(max = 100)
    private String rebateMethod;
	/**门槛值*/
	@Excel(name = "门槛值", width = 15)
    @TableField("threshold_value")
    @Schema(description = "门槛值")
    @SrmLength(max = 12)
    private BigDecimal thresholdValue;
	/**返利阶梯*/
	@Excel(name = "返利阶梯", width = 15)
    @TableField("rebate_ladder")
    @Schema(description = "返利阶梯")
    private String rebateLadder;
	/**累进方式(0-超额累进, 1-全额累进)*/
	@Excel(name = "累进方式(0-超额累进, 1-全额累进)", width = 15)
    @TableField("progressive_approach")
    @Schema(description = "累进方式(0-超额累进, 1-全额累进)")
    @Dict("srmProgressiveApproach")
    @SrmLength(max = 100)
    private String progressiveApproach;
	/**extendfields*/
	@Excel(name = "extendfields", width = 15)
    @TableField("extendfields")
    @Schema(description = "extendfields")
    private String extendfields;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @TableField(exist = false)
    private String rebateForm;
}
