package com.selbelor.modules.report.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.report.entity.PurchaseUnnumberedSourceData;

import java.util.List;

/**
 * @Description: 采购无号采购占比数据表
 */
public interface PurchaseUnnumberedSourceDataService extends IService<PurchaseUnnumberedSourceData> {

	/**
	 * 添加
	 * 
	 */
	void savePurchaseUnnumberedSourceData(PurchaseUnnumberedSourceData purchaseUnnumberedSourceData) ;
	
	/**
	 * 修改
	 * 
	 */
	public void updatePurchaseUnnumberedSourceData(PurchaseUnnumberedSourceData purchaseUnnumberedSourceData);
	
	/**
	 * 删除
	 * 
	 */
	void delPurchaseUnnumberedSourceData(String id);
	
	/**
	 * 批量删除
	 * 
	 */
	void delBatchPurchaseUnnumberedSourceData(List<String> idList);
	
}
