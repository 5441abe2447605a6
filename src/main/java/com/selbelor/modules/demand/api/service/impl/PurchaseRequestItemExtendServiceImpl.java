/*
 * Bridges the extend API to the demand module by passing deletion of purchase request items by
 * document number straight to the item service.
 */
package com.selbelor.modules.demand.api.service.impl;

import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.extend.api.service.PurchaseRequestItemExtendService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestItemExtendServiceImpl implements PurchaseRequestItemExtendService{

    @Resource
    private PurchaseRequestItemService purchaseRequestItemService;

    @Override
    public void deleteByDocumentNumber(String documentNumber) {
        // Null or blank numbers are passed on unchecked.
        purchaseRequestItemService.deleteByDocumentNumber(documentNumber);
    }
}
