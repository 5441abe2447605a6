/*
 * Carries one purchase rebate progress record together with its threshold, rule detail and
 * supplement rows as one object. Lombok generates accessors, a no-args constructor and an all-args
 * constructor, and a toString that also prints the inherited fields.
 */
package com.selbelor.modules.rebate.vo;

import com.selbelor.modules.rebate.entity.PurchaseRebateProgress;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressRuleDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressThreshold;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseRebateProgressVO extends PurchaseRebateProgress{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * None of the three lists is initialised, so each is null until set. The all-args constructor
	 * takes only these lists, in the order they are declared.
	 */
	private List<PurchaseRebateProgressThreshold> rebateProgressThresholds;
	
	private List<PurchaseRebateProgressRuleDetail> rebateProgressRuleDetails;
	
	private List<PurchaseRebateProgressSupplement> rebateProgressSupplements;
	
}
