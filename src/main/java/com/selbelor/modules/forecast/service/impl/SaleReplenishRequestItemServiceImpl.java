/*
 * Reads and deletes sale replenishment items by the id of their head. Both methods pass the head
 * id straight to the mapper. The head service uses deleteByMainId to clear old items before it
 * writes new ones.
 */
package com.selbelor.modules.forecast.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.forecast.entity.SaleReplenishRequestItem;
import com.selbelor.modules.forecast.mapper.SaleReplenishRequestItemMapper;
import com.selbelor.modules.forecast.service.SaleReplenishRequestItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: sale_replenish_request_item
 */
@Service
public class SaleReplenishRequestItemServiceImpl extends BaseServiceImpl<SaleReplenishRequestItemMapper, SaleReplenishRequestItem> implements SaleReplenishRequestItemService {
	
	@Override
	public List<SaleReplenishRequestItem> selectByMainId(String mainId) {
		// Returns every item whose head id equals mainId.
		return this.baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Removes all items of the head, so the head service can re-insert a full list or delete
		// the head.
		this.baseMapper.deleteByMainId(mainId);
	}

}
