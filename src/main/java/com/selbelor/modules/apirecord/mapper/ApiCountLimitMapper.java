/*
 * Mapper for ApiCountLimit rows whose query results go through a MyBatis second-level cache, with
 * MybatisRedisCache as both the cache implementation and the eviction class.
 */
package com.selbelor.modules.apirecord.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.apirecord.entity.ApiCountLimit;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ApiCountLimitMapper extends ElsBaseMapper<ApiCountLimit> {

}
