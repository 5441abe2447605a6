/*
 * Service for SaleVisitItem rows built on BaseServiceImpl. Both methods pass the parent id
 * straight to baseMapper, with no checks or extra steps.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SaleVisitItem;
import com.selbelor.modules.supplier.mapper.SaleVisitItemMapper;
import com.selbelor.modules.supplier.service.SaleVisitItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 现场访厂提问项
 */
@Service
public class SaleVisitItemServiceImpl extends BaseServiceImpl<SaleVisitItemMapper, SaleVisitItem> implements SaleVisitItemService {

	@Override
	public List<SaleVisitItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * Removes every item under mainId in one mapper call; no count is returned, so callers cannot
	 * tell how many rows were removed.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
