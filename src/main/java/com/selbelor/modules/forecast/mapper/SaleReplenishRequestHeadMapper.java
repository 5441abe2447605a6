/*
 * Data-access interface for SaleReplenishRequestHead rows: every operation is inherited from
 * ElsBaseMapper, and the namespace cache uses MybatisRedisCache for both storage and eviction.
 */
package com.selbelor.modules.forecast.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.forecast.entity.SaleReplenishRequestHead;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleReplenishRequestHeadMapper extends ElsBaseMapper<SaleReplenishRequestHead> {
}
