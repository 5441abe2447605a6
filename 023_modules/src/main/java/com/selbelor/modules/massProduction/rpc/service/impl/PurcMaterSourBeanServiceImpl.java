/*
 * Lets the mass production module record a purchase material source by handing the DTO unchanged
 * to the material module's insertPurchaseMaterialSource. Nothing is returned, so a failure can
 * reach the caller only as an exception from that service.
 */
package com.selbelor.modules.massProduction.rpc.service.impl;

import com.selbelor.modules.massProduction.rpc.service.PurcMaterSourRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialSourceRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurcMaterSourBeanServiceImpl implements PurcMaterSourRpcService {

    @Autowired
    private PurchaseMaterialSourceRpcService sourceRpcService;
    @Override
    public void savePurchaseMaterialSource(PurchaseMaterialSourceDTO purchaseMaterialSourceDTO) {
        sourceRpcService.insertPurchaseMaterialSource(purchaseMaterialSourceDTO);
    }
}
