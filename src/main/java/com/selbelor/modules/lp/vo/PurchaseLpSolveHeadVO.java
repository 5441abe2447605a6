/*
 * Bundles a purchase LP solve head with its request, price, result and capacity item lists so they
 * travel as one object; Lombok adds accessors, both constructors and a toString that includes the
 * inherited head fields.
 */
package com.selbelor.modules.lp.vo;

import com.selbelor.modules.lp.entity.PurchaseLpSolveCapacityItem;
import com.selbelor.modules.lp.entity.PurchaseLpSolveHead;
import com.selbelor.modules.lp.entity.PurchaseLpSolvePriceItem;
import com.selbelor.modules.lp.entity.PurchaseLpSolveRequesItem;
import com.selbelor.modules.lp.entity.PurchaseLpSolveResultItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购LP求解VO
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseLpSolveHeadVO extends PurchaseLpSolveHead {

	private static final long serialVersionUID = 1L;

    @Valid
	private List<PurchaseLpSolveRequesItem> purchaseLpSolveRequesItemList;

    @Valid
	private List<PurchaseLpSolvePriceItem> purchaseLpSolvePriceItemList;

	@Valid
	private List<PurchaseLpSolveResultItem> purchaseLpSolveResultItemList;

	/**
	 * Result items to update are carried apart from the full result list, so one request can hold
	 * new, changed and removed rows together.
	 */
	@Valid
	private List<PurchaseLpSolveResultItem> purchaseLpSolveUpdateResultItemList;

	/**
	 * Rows meant for removal are still validated, so they must pass their own constraints.
	 */
	@Valid
	private List<PurchaseLpSolveResultItem> purchaseLpSolveDeleteResultItemList;

	@Valid
	private List<PurchaseLpSolveCapacityItem> purchaseLpSolveCapacityItemList;
}
