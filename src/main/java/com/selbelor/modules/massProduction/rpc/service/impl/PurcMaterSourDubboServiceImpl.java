/*
 * Forwards a purchase material source record to the material module, calling
 * insertPurchaseMaterialSource on the PurchaseMaterialSourceRpcService that SrmRpcUtil resolves on
 * each call.
 */
package com.selbelor.modules.massProduction.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.massProduction.rpc.service.PurcMaterSourRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialSourceRpcService;

import org.springframework.stereotype.Service;

@Service
public class PurcMaterSourDubboServiceImpl implements PurcMaterSourRpcService {
    @Override
    public void savePurchaseMaterialSource(PurchaseMaterialSourceDTO purchaseMaterialSourceDTO) {
        PurchaseMaterialSourceRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialSourceRpcService.class);
        // The interface calls this a save, but the remote call made is
        // insertPurchaseMaterialSource. Nothing is returned, so the caller gets no id or status
        // back from this layer.
        rpcService.insertPurchaseMaterialSource(purchaseMaterialSourceDTO);
    }
}
