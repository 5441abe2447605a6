/*
 * Declares the remote-call contract through which other modules read and update purchase request
 * heads, their items and order-request link records, all exchanged as DTOs. Lookups take a single
 * id or a list of ids, updates take DTO lists, and generateRequest takes heads and returns a list
 * of heads.
 */
package com.selbelor.modules.demand.api.service;

import com.selbelor.api.dto.PriceRecordsDTO;
import com.selbelor.modules.demand.api.dto.PurchaseOrderRequestInformationDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestHeadDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;

import java.util.List;

public interface PurchaseRequestHeadRpcService {
    void syncRequestToOrderQuantity(List<PurchaseRequestItemDTO> itemList);
    void syncRequestatus(List<PurchaseRequestItemDTO> needUpdateRequestItemList);
    PurchaseRequestItemDTO selectPurchaseRequestItemById(String fid);

    List<PurchaseRequestItemDTO> selectPurchaseRequestItemListByMainId(String fid);
    List<PurchaseRequestItemDTO> selectPurchaseRequestItemListByMainIds(List<String> mainIds);

    PurchaseRequestHeadDTO selectPurchaseRequestHeadById(String fid);

    /**
     * The status to apply is passed once as a separate string for the whole list, not read from
     * each item DTO.
     */
    void updateItemStatus(List<PurchaseRequestItemDTO> needUpdateRequestItemList,String requestStatus);

    void updatePurchaseRequestHeadById(PurchaseRequestHeadDTO purchaseRequestHeadDTO);
    List<PurchaseRequestHeadDTO> selectPurchaseRequestHeadByDocmentId(String id);

    List<PurchaseRequestItemDTO> selectPurchaseRequestItemByItemIds(List<String> needSyncItemIds);

    /**
     * The returned records use the same DTO type that updateOrderRequstListByIds takes, so they
     * can be changed and written back.
     */
    List<PurchaseOrderRequestInformationDTO> selectOrderRequstListByOrderItemIds(List<String> orderItemIds);

    void updateOrderRequstListByIds(List<PurchaseOrderRequestInformationDTO> orderRequestList);

    List<PurchaseRequestItemDTO> selectRequestItemByIds(List<String> requestItemIds);

    List<PurchaseRequestHeadDTO> generateRequest(List<PurchaseRequestHeadDTO> purchaseRequestHeadListFromOrder);

    void refreshRequestItemToWaitOrder(List<PriceRecordsDTO> priceRecordsList);
}
