/*
 * Item service for supplier-category changes: the inherited base service covers standard CRUD, and
 * selectByMainId lists the items of one head through the mapper's custom query, as the Excel
 * handler uses for export.
 */
package com.selbelor.modules.material.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItemChange;
import com.selbelor.modules.material.mapper.MaterialCategorySupplierItemChangeMapper;
import com.selbelor.modules.material.service.MaterialCategorySupplierItemChangeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MaterialCategorySupplierItemChangeServiceImpl extends BaseServiceImpl<MaterialCategorySupplierItemChangeMapper, MaterialCategorySupplierItemChange> implements MaterialCategorySupplierItemChangeService {

	/**
	 * Held separately because the custom selectByMainId query is called on this field.
	 */
	@Autowired
	private MaterialCategorySupplierItemChangeMapper materialCategorySupplierItemChangeMapper;
	
	@Override
	public List<MaterialCategorySupplierItemChange> selectByMainId(String mainId) {
		return materialCategorySupplierItemChangeMapper.selectByMainId(mainId);
	}
}
