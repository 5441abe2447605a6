/*
 * Purchase replenishment head that also carries its item rows, so a head and its items can be read
 * or passed together as one object.
 */
package com.selbelor.modules.forecast.vo;

import com.selbelor.modules.forecast.entity.PurchaseReplenishRequestHead;
import com.selbelor.modules.forecast.entity.PurchaseReplenishRequestItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 补货申请主表
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseReplenishRequestHeadVO extends PurchaseReplenishRequestHead {
	
	private static final long serialVersionUID = 1L;
    
	/**补货申请单据行表信息*/
	private List<PurchaseReplenishRequestItem> replenishRequestItemList;
	
}
