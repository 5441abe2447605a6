package com.selbelor.modules.order.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.order.entity.SaleOrderHead;

/**
 * Mapper of the suppliers' copies of the order heads (sale_order_head).
 */
public interface SaleOrderHeadMapper extends ElsBaseMapper<SaleOrderHead> {
}
