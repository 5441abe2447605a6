/*
 * Mapper for PurchaseLpSolveHead that adds no methods; @CacheNamespace makes MybatisRedisCache
 * both the implementation and the eviction class of its MyBatis second-level cache.
 */
package com.selbelor.modules.lp.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.lp.entity.PurchaseLpSolveHead;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation= MybatisRedisCache.class, eviction= MybatisRedisCache.class)
public interface PurchaseLpSolveHeadMapper extends ElsBaseMapper<PurchaseLpSolveHead> {

}
