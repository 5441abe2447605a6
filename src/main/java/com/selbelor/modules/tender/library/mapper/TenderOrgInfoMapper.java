/*
 * MyBatis mapper for related organisation rows under a parent record, adding lookup and delete by
 * parent id to the base operations.
 */
package com.selbelor.modules.tender.library.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.tender.library.entity.TenderOrgInfo;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * Results for this namespace are cached and evicted through the Redis-backed cache class.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface TenderOrgInfoMapper extends ElsBaseMapper<TenderOrgInfo> {

	boolean deleteByMainId(String mainId);
	
	List<TenderOrgInfo> selectByMainId(String mainId);
}
