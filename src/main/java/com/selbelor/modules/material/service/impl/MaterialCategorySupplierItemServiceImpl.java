/*
 * Item service for supplier-category documents; standard CRUD comes from the base service, and
 * selectByMainId returns the items belonging to one head id through the mapper's custom query.
 */
package com.selbelor.modules.material.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItem;
import com.selbelor.modules.material.mapper.MaterialCategorySupplierItemMapper;
import com.selbelor.modules.material.service.MaterialCategorySupplierItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MaterialCategorySupplierItemServiceImpl extends BaseServiceImpl<MaterialCategorySupplierItemMapper, MaterialCategorySupplierItem> implements MaterialCategorySupplierItemService {

	/**
	 * Injected to call the custom selectByMainId query.
	 */
	@Autowired
	private MaterialCategorySupplierItemMapper materialCategorySupplierItemMapper;
	
	@Override
	public List<MaterialCategorySupplierItem> selectByMainId(String mainId) {
		return materialCategorySupplierItemMapper.selectByMainId(mainId);
	}
}
