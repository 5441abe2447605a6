package com.selbelor.modules.forecast.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.forecast.entity.SaleForecastHead;

import org.apache.ibatis.annotations.CacheNamespace;

 /**
 * @Description: 销售需求预测头
 */
@CacheNamespace(
        implementation = MybatisRedisCache.class,
        eviction = MybatisRedisCache.class)
public interface SaleForecastHeadMapper extends ElsBaseMapper<SaleForecastHead> {

}
