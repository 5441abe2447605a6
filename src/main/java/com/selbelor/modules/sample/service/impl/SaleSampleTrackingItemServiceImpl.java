/*
 * Reads supplier sample tracking rows through the mapper by main id. Writes go through the
 * inherited batch methods, such as the saveBatch used when a sale head is saved.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.sample.entity.SaleSampleTrackingItem;
import com.selbelor.modules.sample.mapper.SaleSampleTrackingItemMapper;
import com.selbelor.modules.sample.service.SaleSampleTrackingItemService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商样品物流跟踪表
 */
@Service
public class SaleSampleTrackingItemServiceImpl extends BaseServiceImpl<SaleSampleTrackingItemMapper, SaleSampleTrackingItem> implements SaleSampleTrackingItemService {

	@Resource
	private SaleSampleTrackingItemMapper saleSampleTrackingItemMapper;

	/**
	 * Delegates to the mapper's selectByMainId and returns its list as is, with no filtering or
	 * sorting added.
	 */
	@Override
	public List<SaleSampleTrackingItem> selectByMainId(String mainId) {
		return saleSampleTrackingItemMapper.selectByMainId(mainId);
	}
}
