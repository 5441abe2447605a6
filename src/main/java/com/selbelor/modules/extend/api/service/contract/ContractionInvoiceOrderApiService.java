/*
 * Declares one operation that takes a purchase order head, its item DTOs and delivery plans and
 * returns a PurchaseOrderHeadDTO.
 */
package com.selbelor.modules.extend.api.service.contract;

import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.extend.api.dto.order.PurchaseOrderHeadDTO;
import com.selbelor.modules.extend.api.dto.order.PurchaseOrderItemDTO;

import java.util.List;

public interface ContractionInvoiceOrderApiService {
    PurchaseOrderHeadDTO contractCreateOrder(PurchaseOrderHeadDTO purchaseOrderHeadDTO, List<PurchaseOrderItemDTO> purchaseOrderItemDTOList, List<PurchaseOrderDeliveryPlanDTO> planList);
}
