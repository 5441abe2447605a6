/*
 * Declares the MyBatis mapper for permission summary rows, with a MybatisRedisCache second-level
 * cache and an extra method for deleting all summary rows.
 */
package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.system.entity.PermissionSummary;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface PermissionSummaryMapper extends ElsBaseMapper<PermissionSummary> {

    /**
     * 全量删除汇总数据
     */
    void deleteAll();
}
