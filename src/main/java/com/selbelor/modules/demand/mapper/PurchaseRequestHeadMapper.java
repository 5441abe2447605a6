/*
 * A MyBatis mapper for purchase request heads that inherits its CRUD from ElsBaseMapper and caches
 * results per namespace in MybatisRedisCache, which also handles eviction.
 */
package com.selbelor.modules.demand.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseRequestHeadMapper extends ElsBaseMapper<PurchaseRequestHead> {

}
