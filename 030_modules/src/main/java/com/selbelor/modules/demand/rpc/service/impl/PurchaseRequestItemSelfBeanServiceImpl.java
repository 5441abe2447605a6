/*
 * Implements updateSampleItem by calling PurchaseSampleItemRpcService.returnItem with the source
 * item id and returning its Boolean unchanged. Even a null Boolean from the delegate would reach
 * the caller as is.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.demand.rpc.service.PurchaseRequestItemSelfService;
import com.selbelor.modules.sample.api.service.PurchaseSampleItemRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestItemSelfBeanServiceImpl implements PurchaseRequestItemSelfService {

    @Resource
    private PurchaseSampleItemRpcService purchaseSampleItemRpcService;

    @Override
    public Boolean updateSampleItem(String sourceItemId) {
        return purchaseSampleItemRpcService.returnItem(sourceItemId);
    }
}
