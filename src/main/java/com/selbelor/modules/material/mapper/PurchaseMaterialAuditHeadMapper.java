/*
 * Declares the MyBatis mapper for audit head rows. All CRUD comes from ElsBaseMapper, and
 * MybatisRedisCache is set as both the cache implementation and the eviction class for this
 * namespace.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.material.entity.PurchaseMaterialAuditHead;

import org.apache.ibatis.annotations.CacheNamespace;
import org.springframework.stereotype.Repository;

@Repository
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseMaterialAuditHeadMapper extends ElsBaseMapper<PurchaseMaterialAuditHead> {
	
}
