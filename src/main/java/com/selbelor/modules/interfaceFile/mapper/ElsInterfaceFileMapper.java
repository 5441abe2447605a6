/*
 * Mapper for ElsInterfaceFile rows. All CRUD comes from ElsBaseMapper and no queries are added.
 */
package com.selbelor.modules.interfaceFile.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.interfaceFile.entity.ElsInterfaceFile;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * MybatisRedisCache serves as both the cache implementation and the eviction class for this
 * mapper's namespace.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ElsInterfaceFileMapper extends ElsBaseMapper<ElsInterfaceFile> {

}
