package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.system.entity.PermissionGroup;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: els_permission_group
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PermissionGroupMapper extends ElsBaseMapper<PermissionGroup> {

}
