package com.selbelor.modules.forecast.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.forecast.entity.SaleForecastHead;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

 /**
 * @Description: 销售需求预测头
 */
@CacheNamespace(
        implementation = MybatisRedisCache.class,
        eviction = MybatisRedisCache.class)
public interface SaleForecastHeadMapper extends ElsBaseMapper<SaleForecastHead> {

    /**
     * Across accounts: the ids of the forecasts of one data hub batch.
     */
    @InterceptorIgnore(tenantLine = "true")
    List<String> selectWithoutElsAccountGetIdList(@Param("traceId") String traceId);
}
