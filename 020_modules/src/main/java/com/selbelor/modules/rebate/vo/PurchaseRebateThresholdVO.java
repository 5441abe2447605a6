/*
 * Adds a rule number string to a purchase rebate rule threshold row. Lombok generates its
 * accessors and a toString that includes the parent fields.
 */
package com.selbelor.modules.rebate.vo;

import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class PurchaseRebateThresholdVO extends PurchaseRebateRuleThreshold {

    private static final long serialVersionUID = 1L;

    @Schema(description = "规则编号")
    @KeyWord
    private String ruleNumber;

}
