/*
 * Declares to-do record operations keyed by a main id (read, delete, batch save, single update),
 * plus one parameterless query returning to-do records.
 */
package com.selbelor.modules.mainData.service;

import com.selbelor.modules.mainData.dto.PurchaseFixedToDoDTO;

import java.util.List;

public interface PurchaseFixedToDoRpcService {
    public List<PurchaseFixedToDoDTO> getByMainId(String id);

    public void deleteByMainId(String id);

    public void saveBatch(List<PurchaseFixedToDoDTO> collect);

    public void updateById(PurchaseFixedToDoDTO purchaseFixedToDoDTO);

    List<PurchaseFixedToDoDTO> getToDoRiskByJob();
}
