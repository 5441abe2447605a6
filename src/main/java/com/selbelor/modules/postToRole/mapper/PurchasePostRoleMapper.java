/*
 * Declares the MyBatis mapper for post-to-role records, whose statement cache is backed by
 * MybatisRedisCache for both storage and eviction.
 */
package com.selbelor.modules.postToRole.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.postToRole.entity.PurchasePostRole;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchasePostRoleMapper extends ElsBaseMapper<PurchasePostRole> {
	
}
