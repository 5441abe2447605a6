/*
 * Data access for ProjectCost rows, adding lookup and removal by main id; MyBatis keeps this
 * namespace's query results in a second-level cache built from MybatisRedisCache.
 */
package com.selbelor.modules.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.project.entity.ProjectCost;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface ProjectCostMapper extends ElsBaseMapper<ProjectCost> {

    boolean deleteByMainId(String mainId);

    List<ProjectCost> selectByMainId(String mainId);
}
