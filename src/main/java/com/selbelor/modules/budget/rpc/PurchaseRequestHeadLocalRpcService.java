package com.selbelor.modules.budget.rpc;

import com.selbelor.modules.demand.api.dto.PurchaseRequestHeadDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import java.util.List;

/**
 * Service of the purchase request head data that the finance module reads
 */
public interface PurchaseRequestHeadLocalRpcService {

    void syncRequestToOrderQuantity(List<PurchaseRequestItemDTO> purchaseRequestItemList);

    void syncRequestatus(List<PurchaseRequestItemDTO> requestItemList);

    PurchaseRequestItemDTO selectPurchaseRequestItemById(String id);

    List<PurchaseRequestItemDTO> selectPurchaseRequestItemListByMainId(String mainId);

    /**
     * Batch form of selectPurchaseRequestItemListByMainId, taking many head ids at once.
     */
    List<PurchaseRequestItemDTO> selectPurchaseRequestItemListByMainIds(List<String> mainIds);

    PurchaseRequestHeadDTO selectPurchaseRequestHeadById(String id);

    /**
     * The same status is applied to every item in the list.
     */
    void updateItemStatus(List<PurchaseRequestItemDTO> purchaseRequestItemList, String status);

    /**
     * Takes a whole head DTO, not just an id.
     */
    void updatePurchaseRequestHeadById(PurchaseRequestHeadDTO id);

    List<PurchaseRequestItemDTO> selectPurchaseRequestItemByItemIds(List<String> itemIds);
}
