package com.selbelor.modules.electronsign.esignv3.rpc.service;

import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;

/**
 * Purchase order access for the signing module. Both updates take a purchase order DTO and return
 * a boolean result. The sale order is not loaded directly; it is updated through the relation ID
 * on the purchase DTO, so that ID must be filled in before the call.
 */
public interface EsignInvokeOrderRpcService {

    /**
     * 根据 ID 获取采购订单
     *
     * @param orderId 采购订单 ID
     * @return 采购订单 DTO
     */
    PurchaseOrderHeadDTO getPurchaseOrderById(String orderId);

    /**
     * 根据 ID 更新采购订单
     *
     * @param purchaseOrderDTO 采购订单 DTO
     */
    boolean updatePurchaseOrderById(PurchaseOrderHeadDTO purchaseOrderDTO);

    /**
     * 根据订单的关联 ID 更新销售订单
     *
     * @param purchaseOrderDTO 采购订单 DTO
     */
    boolean updateSaleOrderByRelationId(PurchaseOrderHeadDTO purchaseOrderDTO);
}
