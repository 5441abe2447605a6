/*
 * MyBatis mapper for purchase cost item rows. It adds a read and a delete keyed by a head id, so a
 * head's lines can be loaded or removed together, and its results share the Redis-backed cache
 * namespace.
 */
package com.selbelor.modules.cost.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.cost.entity.PurchaseCostItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseCostItemMapper extends ElsBaseMapper<PurchaseCostItem> {
	
	public boolean deleteByMainId(String mainId);
    
	public List<PurchaseCostItem> selectByMainId(String mainId);
}
