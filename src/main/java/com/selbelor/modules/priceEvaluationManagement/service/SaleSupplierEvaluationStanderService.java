/*
 * Declares the service for SaleSupplierEvaluationStander rows, the fifth argument of every
 * six-argument sale head method; beyond IService CRUD it reads and deletes rows by main-table id.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierEvaluationStander;

import java.util.List;

public interface SaleSupplierEvaluationStanderService extends IService<SaleSupplierEvaluationStander> {

	/**
	 * 通过主表id查询子表
	 * @param mainId 主表id
	 * @return
	 */
	List<SaleSupplierEvaluationStander> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表
	 * @param mainId 主表id
	 */
	void deleteByMainId(String mainId);
}
