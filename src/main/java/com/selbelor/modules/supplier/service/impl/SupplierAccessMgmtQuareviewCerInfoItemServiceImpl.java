/*
 * Reads and deletes certificate information rows, either by the id of their parent record or by a
 * list of their own ids. Every call goes to the inherited baseMapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewCerInfoItem;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtQuareviewCerInfoItemMapper;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewCerInfoItemService;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 证件信息
 */
@Service
public class SupplierAccessMgmtQuareviewCerInfoItemServiceImpl extends BaseServiceImpl<SupplierAccessMgmtQuareviewCerInfoItemMapper, SupplierAccessMgmtQuareviewCerInfoItem> implements SupplierAccessMgmtQuareviewCerInfoItemService {

	@Override
	public List<SupplierAccessMgmtQuareviewCerInfoItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierAccessMgmtQuareviewCerInfoItem> selectByIds(List<String> ids) {
		// ids must not be null. An empty list returns an immutable empty list without touching the
		// database, and any other list becomes one IN query on the id column.
		if(ids.isEmpty()){
			return Collections.emptyList();
		} else if (ids.size() > 0) {
			QueryWrapper<SupplierAccessMgmtQuareviewCerInfoItem> queryWrapper = new QueryWrapper();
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
		// The ids go to the mapper's deleteByIds unchecked, with none of the empty-list shortcut
		// that selectByIds has.
		baseMapper.deleteByIds(ids);
	}
}
