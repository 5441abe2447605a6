/*
 * Manages purchase contract library history records: saving or updating one record, and deleting
 * by id or by a list of ids.
 */
package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractLibraryHis;

import java.util.List;

/**
 * @Description: 采购合同库历史数据
 */
public interface PurchaseContractLibraryHisService extends IService<PurchaseContractLibraryHis> {

	

	/**
	 * Save and update each take the whole entity.
	 */
	public void savePurchaseContractLibraryHis(PurchaseContractLibraryHis purchaseContractLibraryHis);

	public void updatePurchaseContractLibraryHis(PurchaseContractLibraryHis purchaseContractLibraryHis);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	public void delPurchaseContractLibraryHis(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	public void delBatchPurchaseContractLibraryHis(List<String> idList);
	
}
