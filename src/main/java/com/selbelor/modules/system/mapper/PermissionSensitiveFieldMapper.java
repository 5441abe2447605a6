package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.system.entity.PermissionSensitiveField;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: els_permission_sensitive_field
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PermissionSensitiveFieldMapper extends ElsBaseMapper<PermissionSensitiveField> {

}
