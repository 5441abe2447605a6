/*
 * Item-row service for data permission field configs: lookup and deletion by the parent id go to
 * mapper methods, and the remaining operations come from the base service.
 */
package com.selbelor.modules.system.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.system.entity.DataPermissionFieldConfigItem;
import com.selbelor.modules.system.mapper.DataPermissionFieldConfigItemMapper;
import com.selbelor.modules.system.service.DataPermissionFieldConfigItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class DataPermissionFieldConfigItemServiceImpl extends BaseServiceImpl<DataPermissionFieldConfigItemMapper, DataPermissionFieldConfigItem> implements DataPermissionFieldConfigItemService {

	/**
	 * Returns the item rows linked to mainId through the mapper's own query.
	 */
	@Override
	public List<DataPermissionFieldConfigItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * Removes every item row linked to mainId in one mapper call.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

}
