/*
 * Forwards creation of a purchase head record from the supplier side to the amateur module's RPC
 * service, returning nothing to the caller.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.amateur.api.dto.PurchaseAmateurHeadDTO;
import com.selbelor.modules.amateur.api.service.PurchasseAmateurHeadRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeTopManRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SupplierInvokeTopManBeanRpcService implements SupplierInvokeTopManRpcService {

    @Lazy
    @Autowired
    private PurchasseAmateurHeadRpcService purchasseAmateurHeadRpcService;

    @Override
    public void insertPurchaseTopMan(PurchaseAmateurHeadDTO purchaseAmateurHeadDTO) {
        // Because the method is void, the caller learns of failure only through an exception
        // thrown by the delegate.
        purchasseAmateurHeadRpcService.insertPurchaseAmateurHead(purchaseAmateurHeadDTO);

    }
}
