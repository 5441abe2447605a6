/*
 * Carries a purchase quota protocol head and its item rows as one object. It inherits every head
 * field and adds the item list.
 */
package com.selbelor.modules.quotaProcotol.vo;

import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseQuotaProtocolHeadVO extends PurchaseQuotaProtocolHead {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Item rows belonging to this head. The field stays null when built with the no-argument
	 * constructor and never set.
	 */
	private List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList;
}
