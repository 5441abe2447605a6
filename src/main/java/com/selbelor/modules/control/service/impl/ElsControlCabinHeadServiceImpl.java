/*
 * Implements head-table CRUD directly on the inherited mapper, with edit acting as an upsert.
 */
package com.selbelor.modules.control.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.control.entity.ElsControlCabinHead;
import com.selbelor.modules.control.mapper.ElsControlCabinHeadMapper;
import com.selbelor.modules.control.service.ElsControlCabinHeadService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 大屏设计器头表
 */
@Service
public class ElsControlCabinHeadServiceImpl extends BaseServiceImpl<ElsControlCabinHeadMapper, ElsControlCabinHead> implements ElsControlCabinHeadService {

	@Override
	public void add(ElsControlCabinHead elsControlCabinHead) {
		baseMapper.insert(elsControlCabinHead);
	}
	
	@Override
	public void edit(ElsControlCabinHead elsControlCabinHead) {
		// 未更新到记录时按新增处理
		int rowNum = baseMapper.updateById(elsControlCabinHead);
		// updateById reports 0 rows when no record has the entity's id. The same entity is then
		// inserted, so edit creates the record it could not update.
		if(rowNum == 0){
			baseMapper.insert(elsControlCabinHead);
		}
	}
	
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		// Removes all listed ids in one call; ids with no matching row raise no error.
		baseMapper.deleteBatchIds(idList);
	}
	
}
