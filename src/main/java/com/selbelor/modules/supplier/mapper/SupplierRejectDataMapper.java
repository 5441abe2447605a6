/*
 * MyBatis mapper for SupplierRejectData records. Its namespace's second-level cache uses
 * MybatisRedisCache for both the implementation and the eviction settings.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierRejectData;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 供应商审核
 */
@CacheNamespace(eviction = MybatisRedisCache.class, implementation = MybatisRedisCache.class)
public interface SupplierRejectDataMapper extends ElsBaseMapper<SupplierRejectData> {
	void deleteById(String id);


}
