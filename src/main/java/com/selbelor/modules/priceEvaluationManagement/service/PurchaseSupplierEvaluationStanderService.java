/*
 * Declares the service for PurchaseSupplierEvaluationStander rows, whose list is the last argument
 * of the standard head service's saveMain and updateMain; it adds lookup and delete by main-table
 * id to IService CRUD.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierEvaluationStander;

import java.util.List;

public interface PurchaseSupplierEvaluationStanderService extends IService<PurchaseSupplierEvaluationStander> {

	/**
	 * 根据主表ID查询项
	 * @param mainId 主表ID
	 * @return List<PurchaseSupplierEvaluationStander>
	 */
	List<PurchaseSupplierEvaluationStander> selectByMainId(String mainId);

	/**
	 * 删除-按主表ID
	 * @param mainId 主表ID.
	 */
	void deleteByMainId(String mainId);
    
         
}
