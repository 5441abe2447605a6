package com.selbelor.modules.order.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.order.entity.PurchaseDeliveryOrderAddress;

/**
 * Mapper of the delivery addresses of the organisations (purchase_delivery_order_address).
 */
public interface PurchaseDeliveryOrderAddressMapper extends ElsBaseMapper<PurchaseDeliveryOrderAddress> {
}
