/*
 * Gives MyBatis-Plus CRUD on PocManagement through ElsBaseMapper, with CacheNamespace making
 * MybatisRedisCache this mapper's second-level cache and eviction.
 */
package com.selbelor.modules.opportunityManagement.poc.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.opportunityManagement.poc.entity.PocManagement;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PocManagementMapper extends ElsBaseMapper<PocManagement> {
}
