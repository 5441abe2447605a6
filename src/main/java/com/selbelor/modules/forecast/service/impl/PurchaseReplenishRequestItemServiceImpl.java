/*
 * Reads and deletes replenish request item rows by the head ID stored on each item. Both lookups
 * pass the head ID directly to the mapper.
 */
package com.selbelor.modules.forecast.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.forecast.entity.PurchaseReplenishRequestItem;
import com.selbelor.modules.forecast.mapper.PurchaseReplenishRequestItemMapper;
import com.selbelor.modules.forecast.service.PurchaseReplenishRequestItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购商补货请求子表
 */
@Service
public class PurchaseReplenishRequestItemServiceImpl extends BaseServiceImpl<PurchaseReplenishRequestItemMapper, PurchaseReplenishRequestItem> implements PurchaseReplenishRequestItemService {

	@Override
	public List<PurchaseReplenishRequestItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// The head service calls this before deleting a head and before rewriting that head's
		// items.
		baseMapper.deleteByMainId(mainId);
	}
}
