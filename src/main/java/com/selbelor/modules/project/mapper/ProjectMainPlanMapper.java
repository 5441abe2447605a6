/*
 * Data access for ProjectMainPlan rows, adding lookup and removal by main id; MyBatis caches this
 * namespace's query results through MybatisRedisCache.
 */
package com.selbelor.modules.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.project.entity.ProjectMainPlan;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface ProjectMainPlanMapper extends ElsBaseMapper<ProjectMainPlan> {

    /**
     * Returns a boolean outcome, while the fee and progress mappers declare the same operation as
     * void.
     */
    boolean deleteByMainId(String mainId);

	List<ProjectMainPlan> selectByMainId(String mainId);
}
