/*
 * Extends the calculation sheet entity with lists of rule items, per-level ladder thresholds and
 * rule conditions, so one object carries a sheet with its rule details. Lombok's equals and
 * hashCode ignore the parent's fields, while toString includes them.
 */
package com.selbelor.modules.rebate.vo;

import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 采购返点计算单
 */
@Data
@EqualsAndHashCode(callSuper=false)
@ToString(callSuper=true)
public class PurchaseRebateProcessVO extends PurchaseRebateCalculationSheet {


    private static final long serialVersionUID = 1L;
    /**计算单条目List集合*/
    private List<PurchaseRebateRuleItem> ruleItemList;

    /**规则每层阶梯任务list*/
    private List<PurchaseRebateRuleThreshold> thresholdList;

    /**规则条件*/
    private List<PurchaseRebateRuleSupplement> supplementList;

}
