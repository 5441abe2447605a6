package com.selbelor.modules.pool.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.pool.entity.PoolOrderItem;

/**
 * Mapper of the lines of the orders of the purchase pool (pool_order_item).
 */
public interface PoolOrderItemMapper extends ElsBaseMapper<PoolOrderItem> {
}
