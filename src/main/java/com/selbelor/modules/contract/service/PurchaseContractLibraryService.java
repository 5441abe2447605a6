package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractLibrary;

import java.util.List;

/**
 * @Description: 合同条款
 */
public interface PurchaseContractLibraryService extends IService<PurchaseContractLibrary> {

	/**
	 * 添加合同条款
	 * @param purchaseContractLibrary
	 */
	public void savePurchaseContractLibrary(PurchaseContractLibrary purchaseContractLibrary);
	
	/**
	 * 修改合同条款
	 * @param purchaseContractLibrary
	 */
	public void updatePurchaseContractLibrary(PurchaseContractLibrary purchaseContractLibrary);
	
	/**
	 * 删除合同条款
	 * @param id
	 */
	public void delPurchaseContractLibrary(String id);
	
	/**
	 * 批量删除合同条款
	 * @param idList
	 */
	public void delBatchPurchaseContractLibrary(List<String> idList);
	
}
