/*
 * Service contract for payment method rows: the inherited MyBatis-Plus IService operations, plus
 * single and batch add, update and delete, and one lookup that returns rows.
 */
package com.selbelor.modules.report.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.report.entity.PurchasePaymentMethodData;

import java.util.List;

/**
 * @Description: 采购付款方式数据表
 */
public interface PurchasePaymentMethodDataService extends IService<PurchasePaymentMethodData> {

	/**
	 * 添加
	 * 
	 */
	void savePurchasePaymentMethodData(PurchasePaymentMethodData purchasePaymentMethodData) ;
	
	/**
	 * 修改
	 * 
	 */
	void updatePurchasePaymentMethodData(PurchasePaymentMethodData purchasePaymentMethodData);
	
	/**
	 * 删除
	 * 
	 */
	void delPurchasePaymentMethodData(String id);
	
	/**
	 * 批量删除
	 * 
	 */
	void delBatchPurchasePaymentMethodData(List<String> idList);

	/**
	 * This is the only method declared here that hands data back; it takes a list of supCodes and
	 * returns a list of payment method rows.
	 */
	List<PurchasePaymentMethodData> getPurchasePaymentMethodDataList(List<String> supCodes);
}
