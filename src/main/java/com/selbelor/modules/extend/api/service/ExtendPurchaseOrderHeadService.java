/*
 * Declares purchase-order operations. Two updates act on order heads given their IDs, one on
 * contract creation and one on contract finish. There is a lookup of extended items by item ID.
 * Two saves each take a head, its items, delivery plans and attachments, one in base DTO form and
 * one in extended form. A query returns order items between two integer bounds.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.extend.api.dto.ExtendPurchaseOrderHeadDTO;
import com.selbelor.modules.extend.api.dto.ExtendPurchaseOrderItemDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;

import java.util.List;

public interface ExtendPurchaseOrderHeadService {

    void updatePurchaseOrderHeadByContractCreate(List<String> orderHeadId);

    void updatePurchaseOrderHeadByContractFinish(List<String> orderHeadId);

    List<ExtendPurchaseOrderItemDTO> getByOrderItemIds(List<String> orderItemIds);
    void saveMain(PurchaseOrderHeadDTO head, List<PurchaseOrderItemDTO> items,
                  List<PurchaseOrderDeliveryPlanDTO> deliveryPlanList, List<PurchaseAttachmentDTO> uploadFileList);
    void saveMainNew(ExtendPurchaseOrderHeadDTO head, List<ExtendPurchaseOrderItemDTO> items, List<PurchaseOrderDeliveryPlanDTO> deliveryPlanList, List<PurchaseAttachmentDTO> uploadFileList);
    List<PurchaseOrderItemDTO> getOrderByDate(Integer start, Integer end);
}
