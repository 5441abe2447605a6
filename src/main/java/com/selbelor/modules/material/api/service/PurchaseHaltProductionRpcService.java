package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.PurchaseHaltProductionDTO;

import java.util.List;

/**  
* @description: 停产物料rpc接口
*/
public interface PurchaseHaltProductionRpcService {

	/**
	 * 查询物料是否在品类范围停产
	 * @param orgCodes
	 * @param materialNums
	 * @param materialCategorys
	 */
	 List<PurchaseHaltProductionDTO> selectHaltProductionList(List<String> orgCodes, List<String> materialNums, List<String> materialCategorys);

}
