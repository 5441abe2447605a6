/*
 * Declares the service for PurchaseSupplierOptionEvaluationStander rows, extending IService CRUD
 * with a read and a delete that select the rows by the main-table id they are filed under.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierOptionEvaluationStander;

import java.util.List;

public interface PurchaseSupplierOptionEvaluationStanderService extends IService<PurchaseSupplierOptionEvaluationStander> {

	/**
	 * 根据主表ID查询项
	 * @param mainId 主表ID
	 * @return List<PurchaseSupplierOptionEvaluationStander>
	 */
	List<PurchaseSupplierOptionEvaluationStander> selectByMainId(String mainId);

	/**
	 * 删除-按主表ID
	 * @param mainId 主表ID.
	 */
	void deleteByMainId(String mainId);
    
         
}
