/*
 * Service for sale flow items keyed by their head id.
 */
package com.selbelor.modules.materialFlow.service;

import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowItem;

import java.util.List;

/**
 * @Description: saleMaterialFlowItem
 */
public interface SaleMaterialFlowItemService extends BaseOpenService<SaleMaterialFlowItem> {

	/**
	 * Lists the items of one head.
	 */
	public List<SaleMaterialFlowItem> selectByMainId(String mainId);

	/**
	 * Deletes all items of one head and returns an int count.
	 */
	public int deleteByMainId(String mainId);


}
