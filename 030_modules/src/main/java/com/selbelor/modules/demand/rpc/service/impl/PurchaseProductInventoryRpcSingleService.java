/*
 * Exposes product inventory maintenance (save, update, single and batch delete, delete by product,
 * fetch by id) by forwarding to PurchaseProductInventoryRpcService. generatePoolOrder is the
 * exception: it goes to the pool module's PoolOrderHeadApiService, so this bean needs both
 * services injected. No method adds logic of its own.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.demand.rpc.PurchaseProductInventoryLocalRpcService;
import com.selbelor.modules.pool.api.dto.PoolOrderHeadDTO;
import com.selbelor.modules.pool.api.service.PoolOrderHeadApiService;
import com.selbelor.modules.product.api.dto.PurchaseProductInventoryDTO;
import com.selbelor.modules.product.api.service.PurchaseProductInventoryRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseProductInventoryRpcSingleService implements PurchaseProductInventoryLocalRpcService {

    @Resource
    private PurchaseProductInventoryRpcService purchaseProductInventoryRpcService;

    @Resource
    private PoolOrderHeadApiService poolOrderHeadApiService;

    @Override
    public void savePurchaseProductInventory(PurchaseProductInventoryDTO purchaseProductInventory)  {
         purchaseProductInventoryRpcService.savePurchaseProductInventory(purchaseProductInventory);
    }

    @Override
    public void updatePurchaseProductInventory(PurchaseProductInventoryDTO purchaseProductInventory)  {
         purchaseProductInventoryRpcService.updatePurchaseProductInventory(purchaseProductInventory);
    }

    @Override
    public void delPurchaseProductInventory(String id) {
         purchaseProductInventoryRpcService.delPurchaseProductInventory(id);
    }

    @Override
    public void delBatchPurchaseProductInventory(List<String> idList) {
         purchaseProductInventoryRpcService.delBatchPurchaseProductInventory(idList);
    }

    @Override
    public void deleteInventoryByProduct(String productId) {
       purchaseProductInventoryRpcService.deleteInventoryByProduct(productId);
    }

    @Override
    public PurchaseProductInventoryDTO getById(String inventoryId) {
        return purchaseProductInventoryRpcService.getById(inventoryId);
    }

    @Override
    public List<PoolOrderHeadDTO> generatePoolOrder(JSONObject object) {
        return poolOrderHeadApiService.generatePoolOrder(object);
    }
}
