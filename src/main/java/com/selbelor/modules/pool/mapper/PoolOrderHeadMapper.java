package com.selbelor.modules.pool.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.pool.entity.PoolOrderHead;

/**
 * Mapper of the orders of the purchase pool (pool_order_head).
 */
public interface PoolOrderHeadMapper extends ElsBaseMapper<PoolOrderHead> {
}
