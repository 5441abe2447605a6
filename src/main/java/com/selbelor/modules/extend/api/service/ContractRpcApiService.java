/*
 * Declares remote operations on purchase contracts. It finds effective contract items from two
 * string lists and loads a contract head by number. It also finds contracts by number and item
 * number, and raises, lowers or clears contract amounts and placed quantities.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.ContractItemDTO;
import com.selbelor.modules.extend.api.dto.ContractOrderDTO;
import com.selbelor.modules.extend.api.dto.PurchaseContractDTO;
import com.selbelor.modules.extend.api.dto.PurchaseContractHeadExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseContractItemExtDTO;

import java.util.List;
import java.util.Map;

public interface ContractRpcApiService {
	/**
	 *	查询合同
	 */
	List<PurchaseContractItemExtDTO> queryEffectiveContractItem(List<String> pdata, List<String> sdata);

	PurchaseContractHeadExtDTO queryContractNumber(String heaContractNumber);

	void updateAmountByContractNumber(List<ContractOrderDTO> ContractAmount);

	/**
	 * Each map in the list holds one set of lookup keys, so many contracts are fetched in one
	 * call.
	 */
	List<PurchaseContractDTO> findContractInfoByNumberAndItemNumber(List<Map<String, String>> mapList);

    /**
     * Takes the same contract order list as updateAmountByContractNumber, but subtracts the
     * amounts instead.
     */
    void subtractAmountByContractNumber(List<ContractOrderDTO> ContractAmount);

	void updateQuantityPlacedByContractNumber(List<ContractItemDTO> contractItems);

	void clearQuantityPlacedByContractNumber(List<ContractItemDTO> contractItems);
}
