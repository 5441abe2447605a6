/*
 * Declares the service for SaleProcessingProcedurePriceItem rows, which the sale standard head
 * service receives in its salePriceItemList and procedurePriceItemList parameters; it adds
 * main-table-id lookup and delete.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleProcessingProcedurePriceItem;

import java.util.List;

public interface SaleProcessingProcedurePriceItemService extends IService<SaleProcessingProcedurePriceItem> {

	/**
	 * 通过主表id查询子表
	 * @param mainId 主表id
	 * @return
	 */
	List<SaleProcessingProcedurePriceItem> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表
	 * @param mainId 主表id
	 */
	void deleteByMainId(String mainId);
}
