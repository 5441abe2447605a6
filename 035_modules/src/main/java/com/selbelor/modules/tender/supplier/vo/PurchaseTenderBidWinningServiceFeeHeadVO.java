/*
 * Pairs a bid-winning service fee head record with its item rows so both travel as one object;
 * Lombok supplies the accessors and a toString that includes the inherited fields.
 */
package com.selbelor.modules.tender.supplier.vo;

import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeHead;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseTenderBidWinningServiceFeeHeadVO extends PurchaseTenderBidWinningServiceFeeHead {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null after the no-arg constructor, so callers must check it before iterating.
	 */
	private List<PurchaseTenderBidWinningServiceFeeItemVO> purchaseTenderBidWinningServiceFeeItemList;

	public PurchaseTenderBidWinningServiceFeeHeadVO() {
	}

	/**
	 * Stores the given list reference itself, so later changes made by the caller show through
	 * here.
	 */
	public PurchaseTenderBidWinningServiceFeeHeadVO(List<PurchaseTenderBidWinningServiceFeeItemVO> purchaseTenderBidWinningServiceFeeItemList) {
		this.purchaseTenderBidWinningServiceFeeItemList = purchaseTenderBidWinningServiceFeeItemList;
	}
}
