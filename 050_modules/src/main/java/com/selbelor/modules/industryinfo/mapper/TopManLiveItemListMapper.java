/*
 * Mapper for live item list rows that adds removal and lookup by parent main id to the base
 * mapper. Its namespace cache, including eviction, is handled by MybatisRedisCache.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.industryinfo.entity.TopManLiveItemList;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface TopManLiveItemListMapper extends ElsBaseMapper<TopManLiveItemList> {


	/**
	 * MyBatis turns the affected-row count into true when at least one row matched.
	 */
	public boolean deleteByMainId(String mainId);
    
	public List<TopManLiveItemList> selectByMainId(String mainId);
}
