/*
 * Serves strategy item rows keyed by their head id, forwarding that id straight to the mapper's
 * custom queries. The head service relies on deleteByMainId to clear a head's items, both before
 * re-inserting them on update and before deleting the head.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyItem;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtStrategyItemMapper;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtStrategyItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SupplierAccessMgmtStrategyItemServiceImpl extends BaseServiceImpl<SupplierAccessMgmtStrategyItemMapper, SupplierAccessMgmtStrategyItem> implements SupplierAccessMgmtStrategyItemService {

	@Override
	public List<SupplierAccessMgmtStrategyItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

}
