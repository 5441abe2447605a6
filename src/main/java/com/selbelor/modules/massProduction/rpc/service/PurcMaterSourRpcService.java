/*
 * A single-method contract that hands a purchase material source record to the material module to
 * be saved.
 */
package com.selbelor.modules.massProduction.rpc.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;

public interface PurcMaterSourRpcService {
    /**
     * 保存物料货源信息
     */
    void savePurchaseMaterialSource(PurchaseMaterialSourceDTO purchaseMaterialSourceDTO);
}
