package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.PurchaseDullMaterialDTO;

import java.util.List;

/**  
* @description: 呆滞物料RPC接口
*/
public interface PurchaseDullMaterialRpcService {


	/**
	 * 查询物料是否是呆滞物料
	 * @param orgCodes
	 * @param materialNums
	 */
	 List<PurchaseDullMaterialDTO> selectDullMaterialList(List<String> orgCodes, List<String> materialNums);


}
