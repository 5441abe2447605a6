/*
 * Contract for purchase request items: it looks one up by budget head and item ids, and it links
 * an order item to a request item.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseRequestItemExtDTO;

public interface PurchaseRequestExtendApiService {

    PurchaseRequestItemExtDTO queryRequestItemInfo(String budgetHeadId, String budgetItemId);

    void doRelationDataToApi(PurchaseOrderItemExtDTO orderItem, PurchaseRequestItemDTO purchaseRequestItem);
}
