/*
 * Extends the award-opinion entity with two fields for responses: a string flag that starts as "0"
 * and a list of supplier quote VOs that starts empty. Because of these initialisers, a no-argument
 * instance never has a null list. Lombok generates the accessors and both constructors, and the
 * toString includes the parent's fields.
 */
package com.selbelor.modules.logisticspurchase.ebidding.vo;

import com.selbelor.modules.logisticspurchase.inquiry.entity.PurchaseAwardOpinionLp;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 授标意见表VO
 *
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseAwardOpinionLpVO extends PurchaseAwardOpinionLp {
	
	private static final long serialVersionUID = 1L;

	/**
	 * 是否默认最低价中标：0:否;1:是
	 */
	@Schema(description = "是否默认最低价中标：0:否;1:是")
	private String acceptMinPrice = "0";

	/**
	 * 采购竞价供应商出参列表
	 */
	@Schema(description = "采购竞价供应商出参列表")
	private List<PurchaseEbiddingSupplierLpVO> purchaseEbiddingSupplierQuoteList = new ArrayList<>();

}
