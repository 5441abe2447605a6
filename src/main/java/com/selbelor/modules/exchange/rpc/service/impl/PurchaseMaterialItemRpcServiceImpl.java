/*
 * Serves material item lookups for the RPC interface by passing each request straight to the
 * injected material service, adding no logic of its own.
 */
package com.selbelor.modules.exchange.rpc.service.impl;

import com.selbelor.modules.extend.api.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.extend.api.service.PurchaseMaterialItemRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialItemRpcServiceImpl implements PurchaseMaterialItemRpcService {

    @Autowired
    private PurchaseMaterialItemService purchaseMaterialItemService;

    @Override
    public PurchaseMaterialItemDTO getMaterialItemByNumberAndFactory(String materialNumber, String factory) {
        // Both arguments are forwarded without checks, so null or blank values reach the material
        // service as given.
        return purchaseMaterialItemService.getMaterialItemByNumberAndFactory(materialNumber,factory);
    }
}
