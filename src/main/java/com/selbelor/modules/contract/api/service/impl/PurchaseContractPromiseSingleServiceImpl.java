/*
 * Exposes purchase contract promise items over RPC: listing and reconciliation checks go straight
 * to PurchasePromiseItemService, while the single read and the batch update map between
 * PurchaseContractPromiseDTO and the PurchasePromiseItem entity with Spring BeanUtils.
 */
package com.selbelor.modules.contract.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.contract.dto.PurchaseContractPromiseDTO;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;
import com.selbelor.modules.contract.service.PurchaseContractPromiseRpcService;
import com.selbelor.modules.contract.service.PurchasePromiseItemService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@RpcService
public class PurchaseContractPromiseSingleServiceImpl implements PurchaseContractPromiseRpcService {

    @Autowired
    private PurchasePromiseItemService purchasePromiseItemService;

    @Override
    public List<PurchaseContractPromiseDTO> listPurchaseContractPromiseDTO(PurchaseContractPromiseDTO param) {
        return purchasePromiseItemService.listPurchaseContractPromiseDTO(param);
    }

    @Override
    public PurchaseContractPromiseDTO getById(String id) {
        // An empty DTO is returned when no item matches the id, so callers get an object with null
        // fields instead of null.
        PurchaseContractPromiseDTO purchaseContractPromise = new PurchaseContractPromiseDTO();
        PurchasePromiseItem purchaseContractItem = purchasePromiseItemService.getById(id);
        if (purchaseContractItem != null) {
            BeanUtils.copyProperties(purchaseContractItem, purchaseContractPromise);
        }
        return purchaseContractPromise;
    }

    @Override
    public void updatePurchaseContractPromiseItemListById(List<PurchaseContractPromiseDTO> purchaseContractPromiseList) {
        // A null or empty list returns early, so updateBatchById is never called without items.
        if (CollectionUtils.isEmpty(purchaseContractPromiseList)) {
            return;
        }
        List<PurchasePromiseItem> list = new ArrayList<>();
        for (PurchaseContractPromiseDTO purchaseContractPromise : purchaseContractPromiseList) {
            PurchasePromiseItem purchaseContractItem = new PurchasePromiseItem();
            BeanUtils.copyProperties(purchaseContractPromise, purchaseContractItem);
            // Amount is set to null after copying, so no amount value from the caller is passed on
            // to the batch update.
            purchaseContractItem.setAmount(null);
            list.add(purchaseContractItem);
        }
        purchasePromiseItemService.updateBatchById(list);
    }

    @Override
    public List<PurchaseContractPromiseDTO> checkHasReconciliation(Set<String> voucherNumbers) {
        return purchasePromiseItemService.checkHasReconciliation(voucherNumbers);
    }
}
