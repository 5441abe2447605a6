/*
 * MyBatis mapper for contact rows under a parent record, adding lookup and delete by parent id to
 * the base mapper operations.
 */
package com.selbelor.modules.tender.library.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.tender.library.entity.TenderContactsInfo;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * Query results of this namespace are cached and evicted through the Redis-backed cache class.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface TenderContactsInfoMapper extends ElsBaseMapper<TenderContactsInfo> {

	boolean deleteByMainId(String mainId);
	
	List<TenderContactsInfo> selectByMainId(String mainId);
}
