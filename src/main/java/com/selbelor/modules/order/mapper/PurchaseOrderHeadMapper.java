package com.selbelor.modules.order.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.order.entity.PurchaseOrderHead;

/**
 * Mapper of the purchase order heads (purchase_order_head).
 */
public interface PurchaseOrderHeadMapper extends ElsBaseMapper<PurchaseOrderHead> {
}
