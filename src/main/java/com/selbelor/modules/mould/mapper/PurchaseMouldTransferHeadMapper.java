/*
 * MyBatis mapper for PurchaseMouldTransferHead rows, inheriting all of its queries from
 * ElsBaseMapper.
 */
package com.selbelor.modules.mould.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * Turns on MyBatis second-level caching for this mapper's namespace, using MybatisRedisCache as
 * the cache class.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseMouldTransferHeadMapper extends ElsBaseMapper<PurchaseMouldTransferHead> {
}
