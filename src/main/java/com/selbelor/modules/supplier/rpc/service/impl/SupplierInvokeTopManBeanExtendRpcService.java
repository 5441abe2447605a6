/*
 * Lets the supplier module create a purchase amateur head record by forwarding the DTO to
 * PurchasseAmateurHeadRpcService. The method returns nothing, so callers get no id or status back.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.amateur.api.dto.PurchaseAmateurHeadDTO;
import com.selbelor.modules.amateur.api.service.PurchasseAmateurHeadRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeTopManExtendRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.context.annotation.Lazy;

/**
 * Supplier组件调用采方调用总裁接口方法
 *
 */
@Service
public class SupplierInvokeTopManBeanExtendRpcService implements SupplierInvokeTopManExtendRpcService {

    /**
     * A lazy proxy is injected here, and the real service is resolved on first use.
     */
    @Lazy
    @Autowired
    private PurchasseAmateurHeadRpcService purchasseAmateurHeadRpcService;

    /**
     * insertPurchaseTopMan maps onto insertPurchaseAmateurHead with the same DTO.
     */
    @Override
    public void insertPurchaseTopMan(PurchaseAmateurHeadDTO purchaseAmateurHeadDTO) {
        purchasseAmateurHeadRpcService.insertPurchaseAmateurHead(purchaseAmateurHeadDTO);
    }
}
