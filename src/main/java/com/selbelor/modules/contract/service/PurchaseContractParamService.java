package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractParam;

import java.util.List;

/**
 * @Description: 合同主体信息
 */
public interface PurchaseContractParamService extends IService<PurchaseContractParam> {

	/**
	 * 添加合同主体信息
	 * @param purchaseContractParam
	 */
	public void savePurchaseContractParam(PurchaseContractParam purchaseContractParam);
	
	/**
	 * 修改合同主体信息
	 * @param purchaseContractParam
	 */
	public void updatePurchaseContractParam(PurchaseContractParam purchaseContractParam);
	
	/**
	 * 删除合同主体信息
	 * @param id
	 */
	public void delPurchaseContractParam(String id);
	
	/**
	 * 批量删除合同主体信息
	 * @param idList
	 */
	public void delBatchPurchaseContractParam(List<String> idList);

	/**
	 * 复制合同主体信息到指定账号
	 * @param purchaseContractParamList
	 * @param elsAccount
	 */
	void copyToElsAccount(List<PurchaseContractParam> purchaseContractParamList, String elsAccount);
}
