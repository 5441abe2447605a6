/*
 * Handles blacklist strategy range rows: it lists and deletes them by their parent's id, and
 * deletes chosen rows by their own ids, each through the inherited baseMapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierBlacklistStrategyRangeItem;
import com.selbelor.modules.supplier.mapper.SupplierBlacklistStrategyRangeItemMapper;
import com.selbelor.modules.supplier.service.SupplierBlacklistStrategyRangeItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商黑名单策略范围(item)
 */
@Service
public class SupplierBlacklistStrategyRangeItemServiceImpl extends BaseServiceImpl<SupplierBlacklistStrategyRangeItemMapper, SupplierBlacklistStrategyRangeItem> implements SupplierBlacklistStrategyRangeItemService {

	@Override
	public List<SupplierBlacklistStrategyRangeItem> selectByMainId(String mainId) {
		return this.baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	public void deleteBatchByIds(List<String> ids) {
		// Passes the whole id list to the mapper's deleteBatchByIds in one call. No empty or null
		// check is made here.
		baseMapper.deleteBatchByIds(ids);
	}
}
