package com.selbelor.modules.report.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.report.entity.PerformanceReviewForm;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 绩效考核单
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PerformanceReviewFormMapper extends ElsBaseMapper<PerformanceReviewForm> {

}
