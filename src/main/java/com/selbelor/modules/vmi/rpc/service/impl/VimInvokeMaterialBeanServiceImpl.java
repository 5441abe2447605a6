/*
 * Implements the VMI-side material lookup by passing a list of material numbers straight to the
 * purchase material head service and returning the heads it finds.
 */
package com.selbelor.modules.vmi.rpc.service.impl;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.vmi.rpc.service.VimInvokeMaterialRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class VimInvokeMaterialBeanServiceImpl implements VimInvokeMaterialRpcService {
    @Resource
    private PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService;

	@Override
	public List<PurchaseMaterialHeadDTO> list(List<String> materialNumbers) {
		// The list goes through unchanged, so how empty or null input behaves is decided by the
		// delegate.
		return purchaseMaterialHeadRpcService.listByMaterialNumbers(materialNumbers);
	}
}
