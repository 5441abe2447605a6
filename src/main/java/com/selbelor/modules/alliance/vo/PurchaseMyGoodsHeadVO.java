/*
 * Extends PurchaseMyGoodsHead with lists of spreader items and sales items, so one object carries
 * a purchase header and its children; Lombok generates the accessors, both constructors and a
 * toString that includes the parent's fields.
 */
package com.selbelor.modules.alliance.vo;

import com.selbelor.modules.alliance.entity.PurchaseMyGoodsHead;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsSalesItem;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsSpreaderItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购-我要进货-原主表
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseMyGoodsHeadVO extends PurchaseMyGoodsHead {
	private static final long serialVersionUID = 1L;

	/*推广平台*/

	private List<PurchaseMyGoodsSpreaderItem> purchaseMyGoodsSpreaderItemList;
	/*卖家信息*/

	private List<PurchaseMyGoodsSalesItem> purchaseMyGoodsSalesItemList;
	
}
