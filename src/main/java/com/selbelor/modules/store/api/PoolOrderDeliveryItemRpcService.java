/*
 * Declares a lookup of delivery note lines for an order; it takes three order-number arguments.
 */
package com.selbelor.modules.store.api;

import com.selbelor.modules.store.dto.PoolOrderDeliveryItemDTO;

import java.util.List;

public interface PoolOrderDeliveryItemRpcService {

    /**
     * 通过订单号查询发出商送货单行信息
     */
    List<PoolOrderDeliveryItemDTO> getItemByOrderNumber(String orderNumber, String orderNumber1, String orderNumber2);
}
