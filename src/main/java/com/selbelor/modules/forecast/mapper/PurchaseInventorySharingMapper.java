/*
 * Data-access interface for PurchaseInventorySharing rows: it adds nothing to the generic
 * ElsBaseMapper operations and only attaches a MyBatis namespace cache that MybatisRedisCache
 * backs.
 */
package com.selbelor.modules.forecast.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.forecast.entity.PurchaseInventorySharing;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseInventorySharingMapper extends ElsBaseMapper<PurchaseInventorySharing> {
}
