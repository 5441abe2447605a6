/*
 * Declares the service for SaleSupplierOptionEvaluationStander rows, the last argument of the sale
 * head's saveMain, updateMain, agree and refuse; it adds main-table-id lookup and delete to
 * IService CRUD.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierOptionEvaluationStander;

import java.util.List;

public interface SaleSupplierOptionEvaluationStanderService extends IService<SaleSupplierOptionEvaluationStander> {

	/**
	 * 通过主表id查询子表
	 * @param mainId 主表id
	 * @return
	 */
	List<SaleSupplierOptionEvaluationStander> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表
	 * @param mainId 主表id
	 */
	void deleteByMainId(String mainId);
}
