/*
 * Satisfies the supplier's main-data interface by passing purchase-organ head updates and name
 * lookups straight to the organ module's RPC service. Both methods share only that injected
 * delegate and keep no state, so results and exceptions come back exactly as the delegate produces
 * them.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.organ.api.dto.PurchaserOrganHeadDTO;
import com.selbelor.modules.organ.api.service.PurchaseOrganRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeMainDataRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierInvokeMainDataBeanRpcService implements SupplierInvokeMainDataRpcService {
    @Autowired
    private PurchaseOrganRpcService purchaseOrganRpcService;

    @Override
    public Integer updatePurchaseOrganHeadById(PurchaserOrganHeadDTO purchaserOrganHeadDTO) {
        // The supplier-side name maps to the delegate's updateOrganHeadById, and its Integer
        // result is returned untouched.
        return purchaseOrganRpcService.updateOrganHeadById(purchaserOrganHeadDTO);
    }

    @Override
    public PurchaserOrganHeadDTO selectPurchaseOrganHeadByName(String companyName) {
        return purchaseOrganRpcService.selectPurchaseOrganHeadByName(companyName);
    }
}
