/*
 * Persists relational-change records through the inherited MyBatis-Plus base mapper: insert,
 * update by id, and delete by one id or a list of ids. Lookups by parent id go to the same mapper
 * type's own selectByMainId query.
 */
package com.selbelor.modules.material.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.material.entity.MaterialCategoryRelationalChange;
import com.selbelor.modules.material.mapper.MaterialCategoryRelationalChangeMapper;
import com.selbelor.modules.material.service.MaterialCategoryRelationalChangeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MaterialCategoryRelationalChangeServiceImpl extends BaseServiceImpl<MaterialCategoryRelationalChangeMapper, MaterialCategoryRelationalChange> implements MaterialCategoryRelationalChangeService {

	/**
	 * Injected mapper used only by selectByMainId, since that custom query is called on this
	 * field; the insert, update and delete methods go through the inherited baseMapper.
	 */
	@Autowired
	private MaterialCategoryRelationalChangeMapper materialCategoryRelationalChangeMapper;
	
	@Override
	public void saveMaterialCategoryRelationalChange(MaterialCategoryRelationalChange materialCategoryRelationalChange) {
		this.baseMapper.insert(materialCategoryRelationalChange);
	}

	@Override
	public void updateMaterialCategoryRelationalChange(MaterialCategoryRelationalChange materialCategoryRelationalChange) {
		this.baseMapper.updateById(materialCategoryRelationalChange);
	}

	@Override
	public void delMaterialCategoryRelationalChange(String id) {
		// The id is passed as is; deleting an id that matches no row raises no error here.
		this.baseMapper.deleteById(id);
	}

	@Override
	public void delBatchMaterialCategoryRelationalChange(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}
	
	@Override
	public List<MaterialCategoryRelationalChange> selectByMainId(String mainId) {
		return materialCategoryRelationalChangeMapper.selectByMainId(mainId);
	}
}
