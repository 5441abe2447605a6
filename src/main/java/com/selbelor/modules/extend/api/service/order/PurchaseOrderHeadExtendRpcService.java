/*
 * Remote service over extended purchase order heads: it submits head DTOs for order creation and
 * returns a list, and it loads heads for a list of order numbers.
 */
package com.selbelor.modules.extend.api.service.order;

import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtendDTO;

import java.util.List;

/**
 * @Description: 采购订单扩展表RPCservice
 */
public interface PurchaseOrderHeadExtendRpcService {
    List<PurchaseOrderHeadExtendDTO> requestToCreateOrder(List<PurchaseOrderHeadExtendDTO> purchaseOrderHeadRequestDTOs);

    List<PurchaseOrderHeadExtendDTO> listPurchaseOrderHeadByOrderNumber(List<String> orderNumberList);
}
