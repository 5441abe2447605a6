/*
 * Declares the lookups that contract code makes into main data for purchase material heads: one
 * head by material number, or a list by material numbers or by main material ids.
 */
package com.selbelor.modules.contract.rpc.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

import java.util.List;

public interface ContractInvokeMainDataRpcService {

	/**
	 * Single-result form; the two list methods below serve batch lookups.
	 */
	PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber);
	
	List<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumbers);
	
	/**
	 * 根据主物料id，查询物料数据
	 * @param materialIds
	 * @return
	 */
	List<PurchaseMaterialHeadDTO> listByMaterialIds(List<String> materialIds);
	
}
