/*
 * Mapper for SupplierDeliveryFormHead records. It inherits ElsBaseMapper operations, and its
 * CacheNamespace gives this namespace a MyBatis second-level cache backed by MybatisRedisCache.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierDeliveryFormHead;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(eviction = MybatisRedisCache.class, implementation = MybatisRedisCache.class)
public interface SupplierDeliveryFormHeadMapper extends ElsBaseMapper<SupplierDeliveryFormHead> {

}
