/*
 * Adapts the budget module's local purchase-request interface to the demand module's
 * PurchaseRequestHeadRpcService, covering reads and writes of both heads and items. Every method
 * resolves the remote implementation through SrmRpcUtil on each call and passes arguments and
 * results through untouched, so any exception or null from the remote side reaches the caller
 * directly. The class holds no fields, so calls share no state here.
 */
package com.selbelor.modules.budget.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.budget.rpc.PurchaseRequestHeadLocalRpcService;
import com.selbelor.modules.demand.api.dto.PurchaseRequestHeadDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.api.service.PurchaseRequestHeadRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestHeadDubboRpcService implements PurchaseRequestHeadLocalRpcService {


    /**
     * This is a write with no return value, so the caller gets no count of updated items and
     * failures can only surface as exceptions.
     */
    @Override
    public void syncRequestToOrderQuantity(List<PurchaseRequestItemDTO> purchaseRequestItemList) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseRequestHeadRpcService.class).syncRequestToOrderQuantity(purchaseRequestItemList);
    }

    @Override
    public void syncRequestatus(List<PurchaseRequestItemDTO> requestItemList) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseRequestHeadRpcService.class).syncRequestatus(requestItemList);
    }

    @Override
    public PurchaseRequestItemDTO selectPurchaseRequestItemById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseRequestHeadRpcService.class).selectPurchaseRequestItemById(id);
    }

    @Override
    public List<PurchaseRequestItemDTO> selectPurchaseRequestItemListByMainId(String mainId) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseRequestHeadRpcService.class).selectPurchaseRequestItemListByMainId(mainId);
    }

    /**
     * Batch form of the single-main-id lookup: the whole id list goes out in one remote call
     * rather than one call per id.
     */
    @Override
    public List<PurchaseRequestItemDTO> selectPurchaseRequestItemListByMainIds(List<String> mainIds) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseRequestHeadRpcService.class).selectPurchaseRequestItemListByMainIds(mainIds);
    }

    @Override
    public PurchaseRequestHeadDTO selectPurchaseRequestHeadById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseRequestHeadRpcService.class).selectPurchaseRequestHeadById(id);
    }

    @Override
    public void updateItemStatus(List<PurchaseRequestItemDTO> purchaseRequestItemList, String status) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseRequestHeadRpcService.class).updateItemStatus(purchaseRequestItemList, status);
    }

    /**
     * Despite its name, the parameter carries a full head DTO, which is forwarded as is to the
     * remote update.
     */
    @Override
    public void updatePurchaseRequestHeadById(PurchaseRequestHeadDTO id) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseRequestHeadRpcService.class).updatePurchaseRequestHeadById(id);
    }

    @Override
    public List<PurchaseRequestItemDTO> selectPurchaseRequestItemByItemIds(List<String> itemIds) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseRequestHeadRpcService.class).selectPurchaseRequestItemByItemIds(itemIds);
    }
}
