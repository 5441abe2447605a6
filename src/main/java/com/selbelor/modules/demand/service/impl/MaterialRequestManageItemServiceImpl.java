/*
 * Service for material request item rows that passes single and batch writes straight to the
 * mapper, lists a head's items through a head-id condition, and changes one quantity column of an
 * item at a time. Each quantity update reads the row by id, sets the one field and writes the
 * whole entity back, so it needs a row with that id to exist.
 */
package com.selbelor.modules.demand.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.demand.entity.MaterialRequestManageItem;
import com.selbelor.modules.demand.mapper.MaterialRequestManageItemMapper;
import com.selbelor.modules.demand.service.MaterialRequestManageItemService;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 物品申请行信息
 */
@Service
public class MaterialRequestManageItemServiceImpl extends BaseServiceImpl<MaterialRequestManageItemMapper, MaterialRequestManageItem> implements MaterialRequestManageItemService {

	/**
	 * 保存物品申请行信息
	 * @param materialRequestManageItem
	 */
	@Override
	public void saveMaterialRequestManageItem(MaterialRequestManageItem materialRequestManageItem) {
		// Single-row insert with no validation or defaulting done here.
		baseMapper.insert(materialRequestManageItem);
	}

	/**
	 * 更新物品申请行信息
	 * @param materialRequestManageItem
	 */
	@Override
	public void updateMaterialRequestManageItem(MaterialRequestManageItem materialRequestManageItem) {
		baseMapper.updateById(materialRequestManageItem);
	}

	/**
	 * 根据id删除物品申请行信息
	 * @param id
	 */
	@Override
	public void delMaterialRequestManageItem(String id) {
		baseMapper.deleteById(id);
	}

	/**
	 * 根据id批量删除物品申请行信息
	 * @param idList
	 */
	@Override
	public void delBatchMaterialRequestManageItem(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * 根据mainid删除数据
	 * @param headId
	 */
	@Override
	public void deleteByMainId(String headId) {
		// Uses the mapper's own delete SQL rather than a query wrapper to remove the head's items.
		baseMapper.deleteByHeadId(headId);
	}

	/**
	 * 根据mainid查询数据
	 * @param headId
	 * @return
	 */
	@Override
	public List<MaterialRequestManageItem> selectByMainId(String headId) {
		// Matches items whose headId equals the argument; with no match the result is an empty
		// list.
		LambdaQueryWrapper<MaterialRequestManageItem> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(MaterialRequestManageItem::getHeadId, headId);
		return baseMapper.selectList(queryWrapper);
	}

	/**
	 * 更新实发数量
	 * @param id
	 * @param quantity
	 */
	@Override
	public void updateReceivedQuantity(String id, BigDecimal quantity) {
		// Reads the current row so that the write-back carries every other column unchanged and
		// only receivedQuantity is replaced.
		MaterialRequestManageItem entity = baseMapper.selectById(id);
		entity.setReceivedQuantity(quantity);
		baseMapper.updateById(entity);
	}
	
	/**
	 * 更新退料数量
	 * @param id
	 * @param quantity
	 */
	@Override
	public void updateReturnQuantity(String id, BigDecimal quantity) {
		// Same read, set and write-back pattern as the received quantity, applied to
		// returnQuantity.
		MaterialRequestManageItem entity = baseMapper.selectById(id);
		entity.setReturnQuantity(quantity);
		baseMapper.updateById(entity);
	}
	
}
