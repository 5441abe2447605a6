package com.selbelor.modules.rebate.vo;

import lombok.Data;

/**
 * 返利规则行（提取的规则）
 */
@Data
public class PurchaseRebateRuleItemVO extends com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem {
}
