/*
 * Extends the rebate calculation sheet with the rule items, thresholds and supplements that belong
 * to it, so all of them travel together. The toString output includes the inherited sheet fields
 * as well as these lists.
 */
package com.selbelor.modules.rebate.vo;

import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;
import lombok.Data;
import lombok.ToString;

import java.util.List;

/**
 * @description：返利过程_主单据_VO
 */
@Data
@ToString(callSuper = true)
public class PurchaseRebateProcessVO extends PurchaseRebateCalculationSheet{

    private static final long serialVersionUID = 1L;

    private List<PurchaseRebateRuleItem> ruleItemList;

    private List<PurchaseRebateRuleThreshold> thresholdList;

    private List<PurchaseRebateRuleSupplement> supplementList;
    
    
}
