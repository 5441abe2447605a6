/*
 * Gives access to sale-side material development lines by their header id, passing each call
 * straight to the mapper. The header service uses selectByMainId to load stored lines and
 * deleteByMainId to clear them before inserting replacements or deleting a header.
 */
package com.selbelor.modules.materialDevelop.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopItem;
import com.selbelor.modules.materialDevelop.mapper.SaleMaterialDevelopItemMapper;
import com.selbelor.modules.materialDevelop.service.SaleMaterialDevelopItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 新增物料开发单 - 行（销售方）
 */
@Service
public class SaleMaterialDevelopItemServiceImpl extends BaseServiceImpl<SaleMaterialDevelopItemMapper, SaleMaterialDevelopItem> implements SaleMaterialDevelopItemService {

	@Override
	public List<SaleMaterialDevelopItem> selectByMainId(String mainId) {
		return this.baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		this.baseMapper.deleteByMainId(mainId);
	}

}
