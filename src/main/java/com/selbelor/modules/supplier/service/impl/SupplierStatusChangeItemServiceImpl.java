/*
 * Thin service over the item mapper: fetching and deleting items by head id go straight to the
 * mapper's custom statements. The head service uses them to read stored snapshots and to clear
 * items before deleting or rewriting a head.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierStatusChangeItem;
import com.selbelor.modules.supplier.mapper.SupplierStatusChangeItemMapper;
import com.selbelor.modules.supplier.service.SupplierStatusChangeItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商主数据状态变更明细
 */
@Service
public class SupplierStatusChangeItemServiceImpl extends BaseServiceImpl<SupplierStatusChangeItemMapper, SupplierStatusChangeItem> implements SupplierStatusChangeItemService {

	@Override
	public List<SupplierStatusChangeItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
