/*
 * Declares an RPC lookup that returns the delivery sub-items of one order, given the order number,
 * client id and supplier id.
 */
package com.selbelor.modules.extend.store.api;

import com.selbelor.modules.extend.store.dto.PoolOrderDeliveryItemDTO;

import java.util.List;

public interface PoolOrderDeliveryItemRpcService {

    /**
     * 通过订单编号获取物流子单
     * @param orderNumber 订单编号
     */
    List<PoolOrderDeliveryItemDTO> getItemByOrderNumber(String orderNumber, String clientId, String supplierId);

}
