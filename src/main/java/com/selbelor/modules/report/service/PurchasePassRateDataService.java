package com.selbelor.modules.report.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.report.entity.PurchasePassRateData;

import java.util.List;

/**
 * @Description: 采购每台物料合格率数据表
 */
public interface PurchasePassRateDataService extends IService<PurchasePassRateData> {

	/**
	 * 添加
	 * 
	 */
	void savePurchasePassRateData(PurchasePassRateData purchasePassRateData) ;
	
	/**
	 * 修改
	 * 
	 */
	void updatePurchasePassRateData(PurchasePassRateData purchasePassRateData);
	
	/**
	 * 删除
	 * 
	 */
	void delPurchasePassRateData(String id);
	
	/**
	 * 批量删除
	 * 
	 */
	void delBatchPurchasePassRateData(List<String> idList);

}
