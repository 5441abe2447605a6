/*
 * Declares the service for PurchasePriceEvaluationManageClassifyItem rows, adding to the inherited
 * IService CRUD one lookup and one removal, each taking a single main-table id rather than a row
 * id.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageClassifyItem;

import java.util.List;

public interface PurchasePriceEvaluationManageClassifyItemService extends IService<PurchasePriceEvaluationManageClassifyItem> {

	/**
	 * 根据主表ID查询项
	 * @param mainId 主表ID
	 * @return List<PurchasePriceEvaluationManageClassifyItem>
	 */
	List<PurchasePriceEvaluationManageClassifyItem> selectByMainId(String mainId);

	/**
	 * 删除-按主表ID
	 * @param mainId 主表ID.
	 */
	void deleteByMainId(String mainId);
    
         
}
