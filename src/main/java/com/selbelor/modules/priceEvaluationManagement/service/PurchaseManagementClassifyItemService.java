package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassifyItem;

import java.util.List;

/**
 * Service for classification lines that hang under a parent record. The mainId and headId
 * arguments below both refer to the parent's id.
 */
public interface PurchaseManagementClassifyItemService extends IService<PurchaseManagementClassifyItem> {

	/**
	 * 根据主表ID查询项
	 * @param mainId 主表ID
	 * @return List<PurchaseManagementClassifyItem>
	 */
	List<PurchaseManagementClassifyItem> selectByMainId(String mainId);

	/**
	 * 删除-按主表ID
	 * @param mainId 主表ID.
	 */
	void deleteByMainId(String mainId);
    
    /**
	 * 根据headId批量查询子表数据
	 * @param headIdList
	 * @return
	 */
    List<PurchaseManagementClassifyItem> listByHeadId(List<String> headIdList);
         
}
