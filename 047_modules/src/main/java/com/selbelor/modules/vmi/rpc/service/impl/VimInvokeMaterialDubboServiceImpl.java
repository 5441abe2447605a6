/*
 * Looks up purchase material header records for a list of material numbers. On every call it asks
 * SrmRpcUtil for an implementation of PurchaseMaterialHeadRpcService rather than holding one in a
 * field. It then passes the list to that service unchanged and returns its result as is.
 */
package com.selbelor.modules.vmi.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.vmi.rpc.service.VimInvokeMaterialRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 调用物料中台获取物料信息
 */
@Service
public class VimInvokeMaterialDubboServiceImpl implements VimInvokeMaterialRpcService {

	@Override
	public List<PurchaseMaterialHeadDTO> list(List<String> materialNumberList) {
		PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService = (PurchaseMaterialHeadRpcService) SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class);
		List<PurchaseMaterialHeadDTO> list = purchaseMaterialHeadRpcService.listByMaterialNumbers(materialNumberList);
		return list;
	}

}
