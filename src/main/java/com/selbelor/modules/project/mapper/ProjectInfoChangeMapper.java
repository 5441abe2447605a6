/*
 * Data access for ProjectInfoChange rows; all operations are inherited from the base mapper, and
 * their results are kept in this namespace's MybatisRedisCache second-level cache.
 */
package com.selbelor.modules.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.project.entity.ProjectInfoChange;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface ProjectInfoChangeMapper extends ElsBaseMapper<ProjectInfoChange> {

}
