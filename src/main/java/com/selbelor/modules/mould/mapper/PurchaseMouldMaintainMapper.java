/*
 * MyBatis mapper for PurchaseMouldMaintain rows, inheriting all of its queries from ElsBaseMapper.
 */
package com.selbelor.modules.mould.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.mould.entity.PurchaseMouldMaintain;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * Turns on MyBatis second-level caching for this mapper's namespace, using MybatisRedisCache.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseMouldMaintainMapper extends ElsBaseMapper<PurchaseMouldMaintain> {
}
