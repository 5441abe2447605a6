/*
 * Mapper for task trajectory rows, one per process node per subpackage; it inherits base CRUD from
 * ElsBaseMapper, caches through MybatisRedisCache, and adds a bulk delete keyed by subpackage ids.
 */
package com.selbelor.modules.tender.process.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.tender.process.entity.TenderTaskTrajectory;

import java.util.Set;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface TenderTaskTrajectoryMapper extends ElsBaseMapper<TenderTaskTrajectory> {

    /**
     * 根据子包id列表删除节点轨迹
     * @param subpackageIds 子包id列表
     */
    void deleteBySubPackageIds(Set<String> subpackageIds);
}
