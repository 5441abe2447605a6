package com.selbelor.modules.order.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.entity.PurchaseOrderHeadDTO;

/**
 * Mapper of the purchase order heads (purchase_order_head).
 */
public interface PurchaseOrderHeadRecordMapper extends ElsBaseMapper<PurchaseOrderHeadDTO> {
}
