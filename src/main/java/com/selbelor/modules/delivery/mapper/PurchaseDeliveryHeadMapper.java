package com.selbelor.modules.delivery.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.delivery.entity.PurchaseDeliveryHead;

/**
 * Mapper of the delivery note heads (purchase_delivery_head).
 */
public interface PurchaseDeliveryHeadMapper extends ElsBaseMapper<PurchaseDeliveryHead> {
}
