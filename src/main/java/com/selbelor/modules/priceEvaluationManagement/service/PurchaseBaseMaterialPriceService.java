package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseBaseMaterialPrice;

import java.util.List;

/**
 * Service for base material price records. Beyond the generic IService CRUD it exposes an add,
 * edit, submit and start flow. Implementations decide which statuses each step accepts.
 */
public interface PurchaseBaseMaterialPriceService extends IService<PurchaseBaseMaterialPrice> {

	/**
	 * 添加
	 * @param purchaseBaseMaterialPrice
	 */
	void add(PurchaseBaseMaterialPrice purchaseBaseMaterialPrice);
	
	/**
	 * 编辑
	 * @param purchaseBaseMaterialPrice
	 */
	void edit(PurchaseBaseMaterialPrice purchaseBaseMaterialPrice);
	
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
	 * @param purchaseBaseMaterialPrice
	 */
	void submit(PurchaseBaseMaterialPrice purchaseBaseMaterialPrice);

	/**
	 * 开始
	 * @param purchaseBaseMaterialPrice
	 */
	void start(PurchaseBaseMaterialPrice purchaseBaseMaterialPrice);
	
}
