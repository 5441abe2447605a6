package com.selbelor.modules.forecast.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.forecast.entity.PurchaseForecastWhitelist;

import org.apache.ibatis.annotations.CacheNamespace;

 /**
 * @Description: 采购商需求预测白名单
 */
@CacheNamespace(
        implementation = MybatisRedisCache.class,
        eviction = MybatisRedisCache.class)
public interface PurchaseForecastWhitelistMapper extends ElsBaseMapper<PurchaseForecastWhitelist> {

}
