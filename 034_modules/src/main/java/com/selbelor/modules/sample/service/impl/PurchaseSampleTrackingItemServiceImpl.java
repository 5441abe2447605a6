/*
 * Serves tracking-item rows of purchase samples through one lookup that returns the rows belonging
 * to a head id, delegating to PurchaseSampleTrackingItemMapper.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;
import com.selbelor.modules.sample.mapper.PurchaseSampleTrackingItemMapper;
import com.selbelor.modules.sample.service.PurchaseSampleTrackingItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseSampleTrackingItemServiceImpl extends BaseServiceImpl<PurchaseSampleTrackingItemMapper, PurchaseSampleTrackingItem> implements PurchaseSampleTrackingItemService {

	@Resource
	private PurchaseSampleTrackingItemMapper purchaseSampleTrackingItemMapper;
	
	@Override
	public List<PurchaseSampleTrackingItem> selectByMainId(String mainId) {
		// No checks or defaults are applied, so the mainId goes straight to the mapper's query as
		// given.
		return purchaseSampleTrackingItemMapper.selectByMainId(mainId);
	}
}
