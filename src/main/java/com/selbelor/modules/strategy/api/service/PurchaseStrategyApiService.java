/*
 * Declares save, update, single delete by id and batch delete by id list for purchase strategies
 * carried as PurchaseStrategyDTO.
 */
package com.selbelor.modules.strategy.api.service;

import com.selbelor.modules.strategy.api.dto.PurchaseStrategyDTO;

import java.util.List;

public interface PurchaseStrategyApiService {

    /**
     * save
     * @param purchaseStrategyDTO
     */
    void savePurchaseStrategy(PurchaseStrategyDTO purchaseStrategyDTO);

    /**
     * update
     * @param purchaseStrategyDTO
     */
    void updatePurchaseStrategy(PurchaseStrategyDTO purchaseStrategyDTO);

    /**
     * del
     * @param id
     */
    void delPurchaseStrategy(String id);

    /**
     * Batch form of delPurchaseStrategy, taking a list of ids in place of one.
     */
    void delBatchPurchaseStrategy(List<String> ids);
}
