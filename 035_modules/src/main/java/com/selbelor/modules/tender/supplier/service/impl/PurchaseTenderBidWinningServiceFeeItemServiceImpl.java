/*
 * Implements item lookup and deletion by head id by delegating to the item mapper's own queries.
 */
package com.selbelor.modules.tender.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderBidWinningServiceFeeItem;
import com.selbelor.modules.tender.supplier.mapper.PurchaseTenderBidWinningServiceFeeItemMapper;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderBidWinningServiceFeeItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 中标服务费行
 */
@Service
public class PurchaseTenderBidWinningServiceFeeItemServiceImpl extends BaseServiceImpl<PurchaseTenderBidWinningServiceFeeItemMapper, PurchaseTenderBidWinningServiceFeeItem> implements PurchaseTenderBidWinningServiceFeeItemService {
	
	/**
	 * Returns the list the mapper query yields for the given head id.
	 */
	@Override
	public List<PurchaseTenderBidWinningServiceFeeItem> selectByMainId(String headId) {
		return baseMapper.selectByMainId(headId);
	}

	/**
	 * The mapper's boolean result is discarded, so callers cannot tell whether any rows were
	 * removed.
	 */
	@Override
	public void deleteByMainId(String headId) {
		baseMapper.deleteByMainId(headId);
	}
}
