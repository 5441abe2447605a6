package com.selbelor.modules.report.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.report.entity.PurchaseDeviationReleaseData;

import java.util.List;

/**
 * @Description: 采购低偏差释放数据表
 */
public interface PurchaseDeviationReleaseDataService extends IService<PurchaseDeviationReleaseData> {

	/**
	 * 添加
	 * 
	 */
	void savePurchaseDeviationReleaseData(PurchaseDeviationReleaseData purchaseDeviationReleaseData) ;
	
	/**
	 * 修改
	 * 
	 */
	public void updatePurchaseDeviationReleaseData(PurchaseDeviationReleaseData purchaseDeviationReleaseData);
	
	/**
	 * 删除
	 * 
	 */
	void delPurchaseDeviationReleaseData(String id);
	
	/**
	 * 批量删除
	 * 
	 */
	void delBatchPurchaseDeviationReleaseData(List<String> idList);
	
}
