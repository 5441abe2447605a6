/*
 * MyBatis mapper for the library head record, using only the operations it inherits from the base
 * mapper.
 */
package com.selbelor.modules.tender.library.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.tender.library.entity.TenderLibraryHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * Head queries are cached and evicted through the Redis-backed cache class.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface TenderLibraryHeadMapper extends ElsBaseMapper<TenderLibraryHead> {

}
