/*
 * Service for PurchaseProcessingProcedurePriceItem rows, whose lists the standard head service
 * also receives; adds lookup and delete by main-table id to IService CRUD.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePriceItem;

import java.util.List;

/**
 * listByHeadId takes a list of header ids, so rows for several headers come back in one call
 * instead of one selectByMainId call per header.
 */
public interface PurchaseProcessingProcedurePriceItemService extends IService<PurchaseProcessingProcedurePriceItem> {

	/**
	 * 根据主表ID查询项
	 * @param mainId 主表ID
	 * @return List<PurchaseProcessingProcedurePriceItem>
	 */
	List<PurchaseProcessingProcedurePriceItem> selectByMainId(String mainId);

	/**
	 * 删除-按主表ID
	 * @param mainId 主表ID.
	 */
	void deleteByMainId(String mainId);
    
    /**
	 * 根据headId批量查询子表数据
	 * @param headIdList
	 * @return
	 */
    List<PurchaseProcessingProcedurePriceItem> listByHeadId(List<String> headIdList);
         
}
