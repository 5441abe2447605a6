/*
 * Mapper for shop item list rows that adds lookup by shop id, as well as removal and lookup by
 * parent main id, to the base mapper. It is cached per namespace through MybatisRedisCache.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.industryinfo.entity.TopManShopItemList;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface TopManShopItemListMapper extends ElsBaseMapper<TopManShopItemList> {


	public boolean deleteByMainId(String mainId);
    
	public List<TopManShopItemList> selectByMainId(String mainId);


	/**
	 * Filters on the value passed as UserInfoId rather than on the main id.
	 */
	public List<TopManShopItemList> selectByShopId(String UserInfoId);
}
