/*
 * Data access for PurchasePpvScore via the shared base mapper; this namespace's MyBatis
 * second-level cache uses MybatisRedisCache for storage and eviction.
 */
package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.performance.entity.PurchasePpvScore;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchasePpvScoreMapper extends ElsBaseMapper<PurchasePpvScore> {
}
