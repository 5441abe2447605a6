/*
 * Adds a rule number string to a purchase rebate rule supplement row. Lombok generates its
 * accessors and a toString that includes the parent fields.
 */
package com.selbelor.modules.rebate.vo;

import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class PurchaseRebateSupplementVO extends PurchaseRebateRuleSupplement {

    private static final long serialVersionUID = 1L;

    @Schema(description = "规则编号")
    @KeyWord
    private String ruleNumber;
}
