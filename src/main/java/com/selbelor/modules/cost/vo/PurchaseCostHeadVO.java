/*
 * Carries a purchase cost header together with its item lines. Because of @Valid, bean validation
 * cascades into each line whenever this object is validated.
 */
package com.selbelor.modules.cost.vo;

import com.selbelor.modules.cost.entity.PurchaseCostHead;
import com.selbelor.modules.cost.entity.PurchaseCostItem;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class PurchaseCostHeadVO extends PurchaseCostHead {

	private static final long serialVersionUID = 1L;

	/**采购成本配置明细*/
	@Valid
	private List<PurchaseCostItem> purchaseCostItemList;
	
}
