/*
 * Declares the service for PurchasePriceEvaluationManagePriceItem rows; besides the generic
 * IService CRUD it lets callers read or delete the rows of one main-table id as a group, without
 * knowing the rows' own ids.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManagePriceItem;

import java.util.List;

public interface PurchasePriceEvaluationManagePriceItemService extends IService<PurchasePriceEvaluationManagePriceItem> {

	/**
	 * 根据主表ID查询项
	 * @param mainId 主表ID
	 * @return List<PurchasePriceEvaluationManagePriceItem>
	 */
	List<PurchasePriceEvaluationManagePriceItem> selectByMainId(String mainId);

	/**
	 * 删除-按主表ID
	 * @param mainId 主表ID.
	 */
	void deleteByMainId(String mainId);
    
         
}
