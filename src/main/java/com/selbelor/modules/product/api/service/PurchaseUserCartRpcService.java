package com.selbelor.modules.product.api.service;

import com.selbelor.modules.extend.store.dto.PurchaseUserCartDTO;

import java.util.List;

/**
 * The product (mall) module's shopping cart of a purchaser.
 */
public interface PurchaseUserCartRpcService {

    void savePurchaseUserCart(PurchaseUserCartDTO purchaseUserCart);

    /**
     * Update and delete affect only lines that belong to the calling user in the current account.
     */
    void updatePurchaseUserCart(PurchaseUserCartDTO purchaseUserCart);

    void delPurchaseUserCart(String id);

    void delBatchPurchaseUserCart(List<String> idList);
}
