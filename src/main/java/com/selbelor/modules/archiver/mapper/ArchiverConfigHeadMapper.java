package com.selbelor.modules.archiver.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.archiver.entity.ArchiverConfigHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: archiverConfigHead
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ArchiverConfigHeadMapper extends ElsBaseMapper<ArchiverConfigHead> {

}
