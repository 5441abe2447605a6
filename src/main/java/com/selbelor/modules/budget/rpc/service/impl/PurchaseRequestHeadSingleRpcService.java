/*
 * Every call goes through one lazily injected delegate and returns its result, or its exception,
 * without change, so this class keeps no state of its own and needs no call order. Which request
 * heads or items are read or updated is decided entirely by the delegate.
 */
package com.selbelor.modules.budget.rpc.service.impl;

import org.springframework.context.annotation.Lazy;
import com.selbelor.modules.budget.rpc.PurchaseRequestHeadLocalRpcService;
import com.selbelor.modules.demand.api.dto.PurchaseRequestHeadDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.api.service.PurchaseRequestHeadRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Implements the budget module's local request interface by passing every call, unchanged, to one
 * PurchaseRequestHeadRpcService.
 */
@Service
public class PurchaseRequestHeadSingleRpcService implements PurchaseRequestHeadLocalRpcService {

    /**
     * Spring injects a lazy proxy here, so the target bean is only looked up when a method is
     * first called; a missing bean shows up then rather than at startup.
     */
    @Lazy
    @Resource
    private PurchaseRequestHeadRpcService purchaseOrderHeadRpcService;

    @Override
    public void syncRequestToOrderQuantity(List<PurchaseRequestItemDTO> purchaseRequestItemList) {
        // Nothing is returned, so the caller learns that the sync failed only through an exception
        // thrown by the delegate.
        purchaseOrderHeadRpcService.syncRequestToOrderQuantity(purchaseRequestItemList);
    }

    @Override
    public void syncRequestatus(List<PurchaseRequestItemDTO> requestItemList) {
        purchaseOrderHeadRpcService.syncRequestatus(requestItemList);
    }

    @Override
    public PurchaseRequestItemDTO selectPurchaseRequestItemById(String requestItemId) {
        return purchaseOrderHeadRpcService.selectPurchaseRequestItemById(requestItemId);
    }

    @Override
    public List<PurchaseRequestItemDTO> selectPurchaseRequestItemListByMainId(String headId) {
        return purchaseOrderHeadRpcService.selectPurchaseRequestItemListByMainId(headId);
    }

    @Override
    public List<PurchaseRequestItemDTO> selectPurchaseRequestItemListByMainIds(List<String> headIds) {
        // The head ID list is passed as given, so how an empty list, a null list or repeated IDs
        // are handled depends on the delegate.
        return purchaseOrderHeadRpcService.selectPurchaseRequestItemListByMainIds(headIds);
    }

    @Override
    public PurchaseRequestHeadDTO selectPurchaseRequestHeadById(String headId) {
        return purchaseOrderHeadRpcService.selectPurchaseRequestHeadById(headId);
    }

    /**
     * The list and the status are forwarded as given. This class adds no check on the status
     * value.
     */
    @Override
    public void updateItemStatus(List<PurchaseRequestItemDTO> requestItemList, String status) {
        purchaseOrderHeadRpcService.updateItemStatus(requestItemList,status);
    }

    @Override
    public void updatePurchaseRequestHeadById(PurchaseRequestHeadDTO purchaseRequestHeadDTO) {
        purchaseOrderHeadRpcService.updatePurchaseRequestHeadById(purchaseRequestHeadDTO);
    }

    @Override
    public List<PurchaseRequestItemDTO> selectPurchaseRequestItemByItemIds(List<String> itemIds) {
        // Item IDs are forwarded as given, like the head IDs above, with no filtering of empty or
        // duplicate entries here.
        return purchaseOrderHeadRpcService.selectPurchaseRequestItemByItemIds(itemIds);
    }

}
