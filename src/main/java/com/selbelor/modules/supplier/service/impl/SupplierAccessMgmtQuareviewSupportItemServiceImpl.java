/*
 * Reads and deletes support item rows by parent id or by their own ids, and loads the rows of many
 * parents at once. Every call goes to the inherited baseMapper, and queries are built as
 * QueryWrapper conditions on columns named by string.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewSupportItem;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtQuareviewSupportItemMapper;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewSupportItemService;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SupplierAccessMgmtQuareviewSupportItemServiceImpl extends BaseServiceImpl<SupplierAccessMgmtQuareviewSupportItemMapper, SupplierAccessMgmtQuareviewSupportItem> implements SupplierAccessMgmtQuareviewSupportItemService {

	@Override
	public List<SupplierAccessMgmtQuareviewSupportItem> selectByMainId(String mainId) {
		return this.baseMapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierAccessMgmtQuareviewSupportItem> selectByIds(List<String> ids) {
		// An empty ids list returns an immutable empty list and skips the query. A null list
		// throws here.
		if(ids.isEmpty()){
			return Collections.emptyList();
		} else if(ids.size() > 0) {
			QueryWrapper<SupplierAccessMgmtQuareviewSupportItem> queryWrapper = new QueryWrapper();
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
		baseMapper.deleteByIds(ids);
	}

	@Override
	public List<SupplierAccessMgmtQuareviewSupportItem> selectByMainIds(List mainIds) {
		QueryWrapper<SupplierAccessMgmtQuareviewSupportItem> queryWrapper = new QueryWrapper();
		// Matches rows whose head_id is in mainIds, so with parents A and B the result holds both
		// parents' items in one list. Unlike selectByIds, there is no empty-list shortcut.
		queryWrapper.in("head_id", mainIds);
		return this.baseMapper.selectList(queryWrapper);
	}
}
