package com.selbelor.modules.report.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.report.entity.PurchaseFrequencyDeviationData;

import java.util.List;

/**
 * @Description: 采购请购频次偏差
 */
public interface PurchaseFrequencyDeviationDataService extends IService<PurchaseFrequencyDeviationData> {

	/**
	 * 添加
	 * 
	 */
	void savePurchaseFrequencyDeviationData(PurchaseFrequencyDeviationData purchaseFrequencyDeviationData) ;
	
	/**
	 * 修改
	 * 
	 */
	public void updatePurchaseFrequencyDeviationData(PurchaseFrequencyDeviationData purchaseFrequencyDeviationData);
	
	/**
	 * 删除
	 * 
	 */
	void delPurchaseFrequencyDeviationData(String id);
	
	/**
	 * 批量删除
	 * 
	 */
	void delBatchPurchaseFrequencyDeviationData(List<String> idList);

}
