/*
 * Service for SalePriceEvaluationItem rows, the item list of the sale standard head, adding
 * main-table-id lookup and delete to IService.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationItem;

import java.util.List;

public interface SalePriceEvaluationItemService extends IService<SalePriceEvaluationItem> {

	List<SalePriceEvaluationItem> selectByMainId(String mainId);

	void deleteByMainId(String mainId);
}
