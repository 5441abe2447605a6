/*
 * Contract for extended purchase order headers: create orders from one or many DTOs, publish an
 * order, list headers or items by the sourcing document they came from, and delete by order
 * number.
 */
package com.selbelor.modules.extend.api.order.service;

import com.selbelor.modules.extend.api.order.service.dto.PurchaseOrderHeadExtendDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;

import java.util.List;

public interface PurchaseOrderHeadExtendRpcService {
    void requestToCreateOrderSingle(PurchaseOrderHeadExtendDTO purchaseOrderDTO);

    void publish(PurchaseOrderHeadExtendDTO purchaseOrderDTO);

    /**
     * The batch variant returns a String, whose content is left to the implementation.
     */
    String requestToCreateOrder(List<PurchaseOrderHeadExtendDTO> purchaseRequestList);

    /**
     * 根据来源单据ID（比如采购申请的明细ID）查询寻源单对应的采购订单头集合
     * @param sourceItemId
     * @return
     */
    List<PurchaseOrderHeadExtendDTO> listOrderHeadBySourceItemId(String sourceItemId);

    /**
     * 根据来源单据ID（比如采购申请的ID）查询寻源单对应的采购订单明细集合
     * @param sourceId
     * @return
     */
    List<PurchaseOrderItemDTO> listOrderItemBySourceId(String sourceId);

    void deleteOrder(String orderNumber);
}
