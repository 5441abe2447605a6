package com.selbelor.modules.demand.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.demand.entity.MaterialRequestManageItem;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: 物品申请行信息
 */
public interface MaterialRequestManageItemService extends IService<MaterialRequestManageItem> {

	/**
	 * 保存物品申请行信息
	 * @param materialRequestManageItem
	 */
	void saveMaterialRequestManageItem(MaterialRequestManageItem materialRequestManageItem);
	
	/**
	 * 更新物品申请行信息
	 * @param materialRequestManageItem
	 */
	void updateMaterialRequestManageItem(MaterialRequestManageItem materialRequestManageItem);
	
	/**
	 * 根据id删除物品申请行信息
	 * @param id
	 */
	void delMaterialRequestManageItem(String id);
	
	/**
	 * 根据id批量删除物品申请行信息
	 * @param idList
	 */
	void delBatchMaterialRequestManageItem(List<String> idList);
	
	/**
	 * 根据mainid删除数据
	 * @param headId
	 */
	void deleteByMainId(String headId);
	
	/**
	 * 根据mainid查询数据
	 * @param headId
	 * @return
	 */
	List<MaterialRequestManageItem> selectByMainId(String headId);
	
	/**
	 * 更新实发数量
	 */
	void updateReceivedQuantity(String id, BigDecimal quantity);

	/**
	 * 更新退料数量
	 */
	void updateReturnQuantity(String id, BigDecimal quantity);
}
