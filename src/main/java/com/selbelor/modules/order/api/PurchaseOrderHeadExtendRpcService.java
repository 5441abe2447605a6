/*
 * Declares a remote-call contract for extended purchase orders: creating orders from request DTOs,
 * fetching heads and items by pool order, SKU or order number, refreshing shop order deliveries,
 * recording service order changes and querying items over a date range. Most calls pair their key
 * with an elsAccount argument.
 */
package com.selbelor.modules.order.api;

import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.extend.api.order.service.dto.PurchaseOrderHeadExtendDTO;
import com.selbelor.modules.order.dto.PurchaseOrderHeadExtendDTOVO;
import com.selbelor.modules.extend.api.order.service.dto.PurchaseOrderItemExtendDTO;
import com.selbelor.modules.extend.store.dto.PoolOrderDeliveryDTO;

import java.util.Date;
import java.util.List;

public interface PurchaseOrderHeadExtendRpcService {
    // 根据请求创建采购订单
    List<PurchaseOrderHeadDTO> requestToCreateOrder(List<PurchaseOrderHeadExtendDTO> list);

    // 根据采购订单ID和申请商户获取采购订单
    PurchaseOrderHeadExtendDTO getByPoolOrderId(String poolOrderId, String elsAccount);

    PurchaseOrderItemExtendDTO getItemBySku(String sku, String elsAccount);

    /**
     * Returns the VO subtype of the head DTO, whose itemList field carries the order's item DTOs
     * alongside the head.
     */
    PurchaseOrderHeadExtendDTOVO getVOByOrderNumber(String orderNumber);

    void refurshShopOrderDelivery(String poolOrderNo, String elsAccount, List<PoolOrderDeliveryDTO> payload);

	void serviceOrderChange(String elsAccount,String subaccount, String content);

    // 根据物料编号列表和供应商账号查询 时间段内的采购订单
    List<PurchaseOrderItemExtendDTO> getItemByMaterialAndSupplier(List<PurchaseOrderItemExtendDTO> items, Date startDate, Date endDate);
}
