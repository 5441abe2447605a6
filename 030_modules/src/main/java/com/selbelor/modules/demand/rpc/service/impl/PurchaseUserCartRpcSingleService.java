/*
 * Forwards cart save, update, single delete and batch delete for PurchaseUserCartDTO to
 * PurchaseUserCartRpcService. The DTO type comes from the extend.store package while the delegate
 * sits in the product module, so both sides must agree on that type. Every method is void, so
 * callers learn of failures only through exceptions from the delegate.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.demand.rpc.PurchaseUserCartLocalRpcService;
import com.selbelor.modules.extend.store.dto.PurchaseUserCartDTO;
import com.selbelor.modules.product.api.service.PurchaseUserCartRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseUserCartRpcSingleService implements PurchaseUserCartLocalRpcService {

    @Resource
    private PurchaseUserCartRpcService purchaseUserCartRpcService;
    @Override
    public void savePurchaseUserCart(PurchaseUserCartDTO purchaseUserCart)  {
         purchaseUserCartRpcService.savePurchaseUserCart(purchaseUserCart);
    }

    @Override
    public void updatePurchaseUserCart(PurchaseUserCartDTO purchaseUserCart)  {
         purchaseUserCartRpcService.updatePurchaseUserCart(purchaseUserCart);
    }

    @Override
    public void delPurchaseUserCart(String id) {
         purchaseUserCartRpcService.delPurchaseUserCart(id);
    }

    @Override
    public void delBatchPurchaseUserCart(List<String> idList) {
         purchaseUserCartRpcService.delBatchPurchaseUserCart(idList);
    }
}
