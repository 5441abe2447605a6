/*
 * Thin adapter that lets reconciliation code reach sale contract promise operations through the
 * local SaleContractPromiseLocalRpcService interface, registered as a Spring service. Each method
 * fetches the SaleContractPromiseRpcService implementation from SrmRpcUtil.getExecuteServiceImpl
 * on every call, forwards its arguments unchanged and returns the result as received. The class
 * keeps no state and does not cache the looked-up implementation. It does no null checks, retries
 * or exception handling, so any failure from the target propagates to the caller.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.contract.dto.SaleContractPromiseDTO;
import com.selbelor.modules.contract.service.SaleContractPromiseRpcService;
import com.selbelor.modules.reconciliation.rpc.SaleContractPromiseLocalRpcService;

import java.util.List;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@Slf4j
public class SaleContractPromiseRpcDubboService implements SaleContractPromiseLocalRpcService {
    @Override
    public List<SaleContractPromiseDTO> listSaleContractPromiseDTO(SaleContractPromiseDTO saleContractPromiseDTO) {
        // The list is stored in a local only to be returned; it is not filtered or copied.
        final List<SaleContractPromiseDTO> saleContractPromiseList = SrmRpcUtil.getExecuteServiceImpl(SaleContractPromiseRpcService.class).listSaleContractPromiseDTO(saleContractPromiseDTO);
        return saleContractPromiseList;
    }

    @Override
    public SaleContractPromiseDTO getById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(SaleContractPromiseRpcService.class).getById(id);
    }

    @Override
    public void updateSaleContractPromiseItemListById(List<SaleContractPromiseDTO> saleContractPromiseList) {
         // Nothing is returned, so a caller learns of a failed update only through a thrown
         // exception.
         SrmRpcUtil.getExecuteServiceImpl(SaleContractPromiseRpcService.class).updateSaleContractPromiseItemListById(saleContractPromiseList);
    }

    @Override
    public List<SaleContractPromiseDTO> listSaleContractPromiseItemDTO(SaleContractPromiseDTO dto) {
        return SrmRpcUtil.getExecuteServiceImpl(SaleContractPromiseRpcService.class).listSaleContractPromiseItemDTO(dto);
    }

	@Override
	public List<SaleContractPromiseDTO> checkHasReconciliation(Set<String> reconciliationNumbers) {
		// The numbers arrive as a Set, so duplicate reconciliation numbers are collapsed before
		// the call is forwarded.
		return SrmRpcUtil.getExecuteServiceImpl(SaleContractPromiseRpcService.class).checkHasReconciliation(reconciliationNumbers);
	}
}
