/*
 * Sale replenishment head with its item rows attached. inventoryToReplenish returns it after
 * saving, holding the head's fields and the items that now carry the head id.
 */
package com.selbelor.modules.forecast.vo;

import com.selbelor.modules.forecast.entity.SaleReplenishRequestHead;
import com.selbelor.modules.forecast.entity.SaleReplenishRequestItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: sale_replenish_request_head
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SaleReplenishRequestHeadVO extends SaleReplenishRequestHead {
	
	private static final long serialVersionUID = 1L;
    
	/**补货申请单据行表信息*/
	private List<SaleReplenishRequestItem> replenishRequestItemList;
	
}
