package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierBehindRelationship;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 隐形客户视图表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SupplierBehindRelationshipMapper extends ElsBaseMapper<SupplierBehindRelationship> {

}
