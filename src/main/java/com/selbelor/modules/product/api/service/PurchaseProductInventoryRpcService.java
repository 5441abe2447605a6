package com.selbelor.modules.product.api.service;

import com.selbelor.modules.product.api.dto.PurchaseProductInventoryDTO;

import java.util.List;

/**
 * The stock of the purchaser's mall products, kept by the product module.
 */
public interface PurchaseProductInventoryRpcService {

    /**
     * Save writes the new id and account back into the DTO that was passed in. getById returns
     * null when no row is found.
     */
    void savePurchaseProductInventory(PurchaseProductInventoryDTO productInventory);

    void updatePurchaseProductInventory(PurchaseProductInventoryDTO productInventory);

    void delPurchaseProductInventory(String id);

    void delBatchPurchaseProductInventory(List<String> idList);

    void deleteInventoryByProduct(String productId);

    PurchaseProductInventoryDTO getById(String id);
}
