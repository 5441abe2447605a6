/*
 * Declares the pool order side of purchasing. It converts extended order heads into purchase
 * orders and reads orders by pool order id and tenant, by sku within a head, by pool order number
 * or by sapNumber. It also updates orders, their deliveries, their after-sales status and their
 * freight flag.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PoolOrderDeliveryDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtendDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtendDTOVO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtendDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;

import java.util.List;

public interface PurchaseOrderHeadExtendRpcService {

    //销售订单转采购订单
    List<PurchaseOrderHeadDTO> requestToCreateOrder(List<PurchaseOrderHeadExtendDTO> ibmPoolOrderHeadVOList);

    PurchaseOrderHeadExtendDTO getByPoolOrderId(String number, String tenantId);

    PurchaseOrderItemExtendDTO getItemBySku(String phid, String sku);

    PurchaseOrderHeadExtendDTOVO getVOByOrderNumber(String poolOrderNumber);

    void refurshShopOrderDelivery(String poolOrderId, String tenantId, List<PoolOrderDeliveryDTO> shopOrderDeliveryVOList);

    void serviceOrderChange(String poolOrderId, String serviceOrderId, String status);

    PurchaseOrderHeadDTO getBySapOrderNumber(String sapNumber);

    void updateOrder(PurchaseOrderHeadExtendDTOVO order);

    void updateOrderFreightFlage(String salesOrderCode,String salesOrderType);
}
