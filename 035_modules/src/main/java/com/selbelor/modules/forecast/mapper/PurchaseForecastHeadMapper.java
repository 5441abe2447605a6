package com.selbelor.modules.forecast.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.forecast.entity.PurchaseForecastHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * This mapper's second-level cache is stored through MybatisRedisCache, which also handles
 * eviction.
 */
@CacheNamespace(
        implementation = MybatisRedisCache.class,
        eviction = MybatisRedisCache.class)
public interface PurchaseForecastHeadMapper extends ElsBaseMapper<PurchaseForecastHead> {

}
