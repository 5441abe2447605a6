/*
 * Extends the purchase bidding project head with its child rows (bidding heads, items, notices,
 * specialists and suppliers), so one object carries a whole project. Each list is marked for
 * cascaded validation, so validating the project also checks every element's own constraints. A
 * null list is skipped by that cascade.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingNotice;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes only the five lists, in declaration order; inherited head fields
 * must be set through setters.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseBiddingProjectHeadVO extends PurchaseBiddingProjectHead {

	private static final long serialVersionUID = 1L;
	
	@Valid
	private List<PurchaseBiddingHead> purchaseBiddingHeadList;
	
	@Valid
	private List<PurchaseBiddingItem> purchaseBiddingItemList;

	@Valid
	private List<PurchaseBiddingNotice> purchaseBiddingNoticeList;

	@Valid
	private List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList;

	@Valid
	private List<BiddingSupplier> biddingSupplierList;
	
}
