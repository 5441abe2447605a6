/*
 * Carries a sales LP solve head together with its request, price, result and capacity item lists,
 * so that they travel and are validated as one object. Lombok generates the accessors, the
 * constructors and a toString that includes the parent's fields.
 */
package com.selbelor.modules.lp.vo;

import com.selbelor.modules.lp.entity.SaleLpSolveCapacityItem;
import com.selbelor.modules.lp.entity.SaleLpSolveHead;
import com.selbelor.modules.lp.entity.SaleLpSolvePriceItem;
import com.selbelor.modules.lp.entity.SaleLpSolveRequesItem;
import com.selbelor.modules.lp.entity.SaleLpSolveResultItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 销售LP求解VO
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleLpSolveHeadVO extends SaleLpSolveHead {

	private static final long serialVersionUID = 1L;

    @Valid
	private List<SaleLpSolveRequesItem> purchaseLpSolveRequesItemList;

    @Valid
	private List<SaleLpSolvePriceItem> purchaseLpSolvePriceItemList;

	@Valid
	private List<SaleLpSolveResultItem> purchaseLpSolveResultItemList;

	@Valid
	private List<SaleLpSolveCapacityItem> purchaseLpSolveCapacityItemList;
}
