/*
 * Gives MyBatis access to EmployeeWorkHours rows through ElsBaseMapper.
 */
package com.selbelor.modules.workhours.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.workhours.entity.EmployeeWorkHours;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * Statements of this mapper use MybatisRedisCache as their second-level cache, with the same class
 * named as the eviction policy.
 */
@CacheNamespace(
        implementation = MybatisRedisCache.class,
        eviction = MybatisRedisCache.class
)
public interface EmployeeWorkHoursMapper extends ElsBaseMapper<EmployeeWorkHours> {

}
