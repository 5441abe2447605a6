package com.selbelor.modules.delivery.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.delivery.entity.PurchaseDeliveryItem;

/**
 * Mapper of the delivery note lines (purchase_delivery_item).
 */
public interface PurchaseDeliveryItemMapper extends ElsBaseMapper<PurchaseDeliveryItem> {
}
