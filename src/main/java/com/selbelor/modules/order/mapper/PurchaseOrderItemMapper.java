package com.selbelor.modules.order.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.order.entity.PurchaseOrderItem;

/**
 * Mapper of the purchase order lines (purchase_order_item).
 */
public interface PurchaseOrderItemMapper extends ElsBaseMapper<PurchaseOrderItem> {
}
