/*
 * MyBatis mapper for purchase-side supplier tasks, with CRUD inherited from ElsBaseMapper.
 */
package com.selbelor.modules.quality.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.quality.entity.PurchaseSupplierTask;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * Query results are cached and evicted through MybatisRedisCache.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseSupplierTaskMapper extends ElsBaseMapper<PurchaseSupplierTask> {
}
