/*
 * Looks up purchase-material units by material number: the single method forwards the number to
 * PurchaseMaterialHeadRpcService.selectByMaterialNumber, obtained from SrmRpcUtil on each call,
 * and returns the list it produces.
 */
package com.selbelor.modules.base.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.system.rpc.service.PurchaseMaterialUnitLocalRpcService;

import java.util.List;

@RpcService
public class PurchaseMaterialUnitLocalRpcServiceImpl implements
    PurchaseMaterialUnitLocalRpcService {
	@Override
	public List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String materialNumber) {
		// No filtering or null handling is added here.
		return SrmRpcUtil.<PurchaseMaterialHeadRpcService>getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).selectByMaterialNumber(materialNumber);
	}
}
