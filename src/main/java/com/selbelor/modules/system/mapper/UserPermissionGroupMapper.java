package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.system.entity.UserPermissionGroup;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: els_user_permission_group
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface UserPermissionGroupMapper extends ElsBaseMapper<UserPermissionGroup> {

    /**
     * 根据权限组ID删除关联表信息
     * @param id
     */
    void deleteByGroupId(String id);
}
