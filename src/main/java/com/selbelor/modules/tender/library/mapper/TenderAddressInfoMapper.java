/*
 * MyBatis mapper for address rows that belong to a parent record, adding lookup and delete by
 * parent id to the base mapper operations.
 */
package com.selbelor.modules.tender.library.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.tender.library.entity.TenderAddressInfo;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * Query results of this namespace are cached through the Redis-backed cache class, which also
 * handles eviction.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface TenderAddressInfoMapper extends ElsBaseMapper<TenderAddressInfo> {

	boolean deleteByMainId(String mainId);
	
	List<TenderAddressInfo> selectByMainId(String mainId);
}
