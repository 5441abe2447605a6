/*
 * Declares the service for PurchasePriceEvaluationManageProcedurePriceItem rows, the procedure
 * price child type that the manage head service's saveMain and updateMain take as a list; it adds
 * lookup and delete by main-table id to IService CRUD.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageProcedurePriceItem;

import java.util.List;

public interface PurchasePriceEvaluationManageProcedurePriceItemService extends IService<PurchasePriceEvaluationManageProcedurePriceItem> {

	/**
	 * 根据主表ID查询项
	 * @param mainId 主表ID
	 * @return List<PurchasePriceEvaluationManageProcedurePriceItem>
	 */
	List<PurchasePriceEvaluationManageProcedurePriceItem> selectByMainId(String mainId);

	/**
	 * 删除-按主表ID
	 * @param mainId 主表ID.
	 */
	void deleteByMainId(String mainId);
    
         
}
