/*
 * Reads a purchase order by id and writes it back, on the sale side by relation id; both writes
 * return a boolean.
 */
package com.selbelor.modules.electronsign.esign.rpc.service;

import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;

public interface EsignInvokeOrderRpcService {
    PurchaseOrderHeadDTO getPurchaseOrderById(String id);

    boolean updatePurchaseOrderById(PurchaseOrderHeadDTO purchaseOrderHeadDTO);

    boolean updateSaleOrderByRelationId(PurchaseOrderHeadDTO purchaseOrderHeadDTO);
}
