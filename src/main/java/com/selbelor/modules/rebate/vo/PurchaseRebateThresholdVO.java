/*
 * Extends a rebate rule threshold row with the number of the rule it belongs to. Lombok generates
 * the accessors, and equals and hashCode compare only ruleNumber, ignoring every inherited field.
 */
package com.selbelor.modules.rebate.vo;

import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 返利政策表设置返利门槛
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class PurchaseRebateThresholdVO extends PurchaseRebateRuleThreshold {
    private static final long serialVersionUID = 1L;

    /**
     * 规则编号
     */
    @ApiModelProperty(value = "规则编号", position = 11)
    @KeyWord
    private String ruleNumber;
}
