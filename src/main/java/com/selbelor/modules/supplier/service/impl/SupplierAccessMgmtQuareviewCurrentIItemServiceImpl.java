/*
 * Reads and deletes the rows recording whether a penalty occurred in the past year, either by
 * their parent record's id or by a list of their own ids. Every call goes through the inherited
 * baseMapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewCurrentIItem;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtQuareviewCurrentIItemMapper;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewCurrentIItemService;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 近一年是否处分记录
 */
@Service
public class SupplierAccessMgmtQuareviewCurrentIItemServiceImpl extends BaseServiceImpl<SupplierAccessMgmtQuareviewCurrentIItemMapper, SupplierAccessMgmtQuareviewCurrentIItem> implements SupplierAccessMgmtQuareviewCurrentIItemService {

	@Override
	public List<SupplierAccessMgmtQuareviewCurrentIItem> selectByMainId(String mainId) {
		return this.baseMapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierAccessMgmtQuareviewCurrentIItem> selectByIds(List<String> ids) {
		// ids must not be null. An empty list gives back an immutable empty list and skips the
		// database, while a non-empty list is turned into one IN query on the id column.
		if(ids.isEmpty()){
			return Collections.emptyList();
		} else if(ids.size() > 0) {
			QueryWrapper<SupplierAccessMgmtQuareviewCurrentIItem> queryWrapper = new QueryWrapper();
			queryWrapper.in("id", ids);
			return this.baseMapper.selectList(queryWrapper);
		} else {
			return Collections.emptyList();
		}
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	public void deleteByIds(List<String> ids) {
		// The whole list goes to the mapper's deleteByIds as is, without the empty-list check that
		// selectByIds makes.
		baseMapper.deleteByIds(ids);
	}
}
