/*
 * Replaces organization item rows in batches, using the inherited base mapper for both the deletes
 * and the inserts.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganItemServiceImpl extends BaseServiceImpl<PurchaserOrganItemMapper, PurchaserOrganItem>
							implements PurchaserOrganItemService {

	@Override
	public void insertBatch(List<List<PurchaserOrganItem>> organItemList) {
		//先删除已有数据
		organItemList.forEach(a -> deleteBatchByIds(a));
		// All deletes finish before any insert, and empty batches still go to delete but are
		// skipped for insert; for example, sizes 2 and 0 give two delete calls and one insert
		// call.
		organItemList.stream().filter(a -> a.size() > 0).forEach(baseMapper::insertBatch);
	}

	@Override
	public void deleteBatchByIds(List<PurchaserOrganItem> ids) {
		baseMapper.deleteBatchByIds(ids);
	}
}
