/*
 * Reads and deletes mineral purchase supplier rows by parent plan id, handing single-id calls to
 * the mapper's own queries. Lookups for several plans at once are built here with a MyBatis-Plus
 * query wrapper.
 */
package com.selbelor.modules.minerals.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.minerals.entity.PurchaseMineralsSupplier;
import com.selbelor.modules.minerals.mapper.PurchaseMineralsSupplierMapper;
import com.selbelor.modules.minerals.service.PurchaseMineralsSupplierService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMineralsSupplierServiceImpl extends BaseServiceImpl<PurchaseMineralsSupplierMapper, PurchaseMineralsSupplier> implements PurchaseMineralsSupplierService {

	@Override
	public List<PurchaseMineralsSupplier> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public List<PurchaseMineralsSupplier> selectByMainIds(List<String> mainIds) {
		// Fetches the suppliers of every listed plan in one IN query on head_id, the column
		// holding the parent id; the name is a plain string, so a renamed column breaks this only
		// at runtime.
		return baseMapper.selectList(new QueryWrapper<com.selbelor.modules.minerals.entity.PurchaseMineralsSupplier>().in("head_id",mainIds));
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
	
}
