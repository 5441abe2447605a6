/*
 * Service contract for the cross-source purchase order rows: the inherited MyBatis-Plus IService
 * operations, plus single and batch add, update and delete, and two methods that take no arguments
 * and return nothing.
 */
package com.selbelor.modules.report.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.report.entity.PurchaseCrossSourceData;

import java.util.List;

/**
 * @Description: 采购订单不跨源数据表
 */
public interface PurchaseCrossSourceDataService extends IService<PurchaseCrossSourceData> {

	/**
	 * 添加
	 * 
	 */
	void savePurchaseCrossSourceData(PurchaseCrossSourceData purchaseCrossSourceData) ;
	
	/**
	 * 修改
	 * 
	 */
	public void updatePurchaseCrossSourceData(PurchaseCrossSourceData purchaseCrossSourceData);
	
	/**
	 * 删除
	 * 
	 */
	void delPurchaseCrossSourceData(String id);
	
	/**
	 * 批量删除
	 * 
	 */
	void delBatchPurchaseCrossSourceData(List<String> idList);

	/**
	 * With no parameters and no return value, anything this method produces can reach callers only
	 * through side effects, such as stored rows.
	 */
	void getPurchaseCrossSourceData();

	/**
	 * 供应商采购订单不跨源率数据
	 */
	void getZYPurchaseCrossSourceData();
	
}
