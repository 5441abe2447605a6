/*
 * Mapper for purchase request item history rows, with this namespace's MyBatis cache backed by
 * MybatisRedisCache, which also serves as the eviction class.
 */
package com.selbelor.modules.demand.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.demand.entity.PurchaseRequestItemHistory;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseRequestItemHistoryMapper extends ElsBaseMapper<PurchaseRequestItemHistory> {

}
