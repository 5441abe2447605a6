/*
 * SupplierBlacklistHead mapper with no methods of its own but a namespace-level MyBatis cache.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierBlacklistHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * MybatisRedisCache serves as both the cache implementation and the eviction class.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SupplierBlacklistHeadMapper extends ElsBaseMapper<SupplierBlacklistHead> {

}
