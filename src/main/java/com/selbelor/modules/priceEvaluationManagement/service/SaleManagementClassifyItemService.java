/*
 * Declares the service for SaleManagementClassifyItem rows, the classify child list of the sale
 * standard head service; it adds lookup and removal by main-table id to IService CRUD.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleManagementClassifyItem;

import java.util.List;

public interface SaleManagementClassifyItemService extends IService<SaleManagementClassifyItem> {

	/**
	 * 通过主表id查询子表
	 * @param mainId 主表id
	 * @return
	 */
	List<SaleManagementClassifyItem> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表
	 * @param mainId 主表id
	 */
	void deleteByMainId(String mainId);
}
