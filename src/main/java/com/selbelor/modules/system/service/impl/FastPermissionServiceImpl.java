/*
 * Saves, updates and deletes shortcut menu records by handing each call straight to the
 * MyBatis-Plus mapper inherited from ServiceImpl, without returning the affected row counts.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.FastPermission;
import com.selbelor.modules.system.mapper.FastPermissionMapper;
import com.selbelor.modules.system.service.FastPermissionService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 快捷菜单表
 */
@Service
public class FastPermissionServiceImpl extends ServiceImpl<FastPermissionMapper, FastPermission> implements FastPermissionService {

	@Override
	public void saveFastPermission(FastPermission fastPermission) {
		baseMapper.insert(fastPermission);
	}

	@Override
	public void updateFastPermission(FastPermission fastPermission) {
		// The row is matched by the entity's primary key, so the id must be set before calling.
		baseMapper.updateById(fastPermission);
	}

	@Override
	public void delFastPermission(String id) {
		// The given string is passed to the mapper's deleteByUserId, not to a primary-key delete.
		baseMapper.deleteByUserId(id);
	}

	@Override
	public void delBatchFastPermission(List<String> idList) {
		// Removes every row whose primary key appears in the list.
		baseMapper.deleteBatchIds(idList);
	}
}
