/*
 * Service contract for delivery output rows: the inherited MyBatis-Plus IService operations, plus
 * single and batch add, update and delete, and one method that takes no arguments and returns
 * nothing.
 */
package com.selbelor.modules.report.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.report.entity.PurchaseDeliverySourceData;

import java.util.List;

/**
 * @Description: 送货产出数据表
 */
public interface PurchaseDeliverySourceDataService extends IService<PurchaseDeliverySourceData> {

	/**
	 * 添加
	 * 
	 */
	void savePurchaseDeliverySourceData(PurchaseDeliverySourceData purchaseDeliverySourceData) ;
	
	/**
	 * 修改
	 * 
	 */
	public void updatePurchaseDeliverySourceData(PurchaseDeliverySourceData purchaseDeliverySourceData);
	
	/**
	 * 删除
	 * 
	 */
	void delPurchaseDeliverySourceData(String id);
	
	/**
	 * 批量删除
	 * 
	 */
	void delBatchPurchaseDeliverySourceData(List<String> idList);

	/**
	 * Takes no input and returns nothing, so its work is visible only through side effects, such
	 * as stored rows.
	 */
	void getPurchaseDeliverySourceData();
}
