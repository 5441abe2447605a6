/*
 * Saves, updates and deletes supplier-category documents made of a head row and its item rows,
 * keeping items tied to the head by headId. Each public write method runs in one transaction, so
 * the head and its items are written or rolled back together. Updates replace all items of a head
 * rather than merging them, and deletes remove items before their head.
 */
package com.selbelor.modules.material.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.material.entity.MaterialCategorySupplierHead;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItem;
import com.selbelor.modules.material.mapper.MaterialCategorySupplierHeadMapper;
import com.selbelor.modules.material.mapper.MaterialCategorySupplierItemMapper;
import com.selbelor.modules.material.service.MaterialCategorySupplierHeadService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class MaterialCategorySupplierHeadServiceImpl extends BaseServiceImpl<MaterialCategorySupplierHeadMapper, MaterialCategorySupplierHead> implements MaterialCategorySupplierHeadService {

	@Autowired
	private MaterialCategorySupplierHeadMapper materialCategorySupplierHeadMapper;
	@Autowired
	private MaterialCategorySupplierItemMapper materialCategorySupplierItemMapper;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(MaterialCategorySupplierHead materialCategorySupplierHead,
			List<MaterialCategorySupplierItem> materialCategorySupplierItemList) {
		// Inserted first so the head has the id that insertData copies into each item.
		materialCategorySupplierHeadMapper.insert(materialCategorySupplierHead);
		// Called after the insert, so any default values it applies are set on the object only
		// after the row was written.
		super.setHeadDefaultValue(materialCategorySupplierHead);
		insertData(materialCategorySupplierHead, materialCategorySupplierItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(MaterialCategorySupplierHead materialCategorySupplierHead,
			List<MaterialCategorySupplierItem> materialCategorySupplierItemList) {
		materialCategorySupplierHeadMapper.updateById(materialCategorySupplierHead);
		//1.先删后加
		materialCategorySupplierItemMapper.deleteByMainId(materialCategorySupplierHead.getId());
		insertData(materialCategorySupplierHead, materialCategorySupplierItemList);
	}

	/**
	 * Sets headId on each item and applies the head's system parameters to it, then batch-inserts
	 * the list. A null or empty list inserts nothing.
	 */
	private void insertData(MaterialCategorySupplierHead materialCategorySupplierHead, List<MaterialCategorySupplierItem> materialCategorySupplierItemList) {
		//2.子表添加
		if (!CollectionUtils.isEmpty(materialCategorySupplierItemList)) {
			for (MaterialCategorySupplierItem entity : materialCategorySupplierItemList) {
				//外键ID
				entity.setHeadId(materialCategorySupplierHead.getId());
				SysUtil.setSysParam(entity, materialCategorySupplierHead);
			}
			if (!materialCategorySupplierItemList.isEmpty()) {
				materialCategorySupplierItemMapper.insertBatchSomeColumn(materialCategorySupplierItemList);
			}
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children go first, then the head, in the same transaction.
		materialCategorySupplierItemMapper.deleteByMainId(id);
		materialCategorySupplierHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id gets the same item-then-head delete; an empty list does nothing.
		for (Serializable id : idList) {
			materialCategorySupplierItemMapper.deleteByMainId(id.toString());
			materialCategorySupplierHeadMapper.deleteById(id);
		}
	}

}
