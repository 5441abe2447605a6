/*
 * Lets contract code write one purchase delivery water record in the form of the reconciliation
 * module's DTO.
 */
package com.selbelor.modules.contract.rpc.service;

import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;

public interface ContractInvokeDeliveryWaterRpcService {

	/*** 
	 * 插入合同流水表
	 * @param deliveryWaterDTO
	 */
	void insert(PurchaseDeliveryWaterDTO deliveryWaterDTO);
	
}
