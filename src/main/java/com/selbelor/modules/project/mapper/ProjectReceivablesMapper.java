/*
 * Data access for ProjectReceivables rows, adding lookup and removal by main id, with results
 * cached through MybatisRedisCache for this namespace.
 */
package com.selbelor.modules.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.project.entity.ProjectReceivables;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface ProjectReceivablesMapper extends ElsBaseMapper<ProjectReceivables> {

    boolean deleteByMainId(String mainId);

	List<ProjectReceivables> selectByMainId(String mainId);

    /**
     * Looks rows up by an fbk1 value instead of by main id.
     */
    List<ProjectReceivables> selectByFbk1(String fbk1);
}
