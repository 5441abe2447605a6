/*
 * Data access for ProjectEnclosure rows, adding lookup by main id and two removal statements; this
 * namespace's results sit in a MybatisRedisCache second-level cache.
 */
package com.selbelor.modules.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.project.entity.ProjectEnclosure;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface ProjectEnclosureMapper extends ElsBaseMapper<ProjectEnclosure> {

    boolean deleteByMainId(String mainId);

	List<ProjectEnclosure> selectByMainId(String mainId);

    /**
     * Has the same parameter and return type as deleteByMainId, but MyBatis binds it to its own
     * statement id.
     */
    boolean removeByMainId(String mainId);
}
