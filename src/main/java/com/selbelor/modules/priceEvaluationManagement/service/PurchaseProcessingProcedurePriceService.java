/*
 * Declares the service for single PurchaseProcessingProcedurePrice records, with no child lists in
 * any signature: add and edit take the entity, delete and deleteBatch take one id or an id list,
 * and submit and start each take the whole entity rather than an id.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePrice;

import java.util.List;

public interface PurchaseProcessingProcedurePriceService extends IService<PurchaseProcessingProcedurePrice> {

	/**
	 * 添加
	 * @param purchaseProcessingProcedurePrice
	 */
	void add(PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice);
	
	/**
	 * 编辑
	 * @param purchaseProcessingProcedurePrice
	 */
	void edit(PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice);
	
	/**
	 * 删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);

	/**
	 * 提交
	 * @param purchaseProcessingProcedurePrice
	 */
	void submit(PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice);

	/**
	 * 启用
	 * @param purchaseProcessingProcedurePrice
	 */
	void start(PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice);
	
}
