/*
 * MyBatis mapper for purchase cost head rows. It inherits all of its data access from
 * ElsBaseMapper and keeps this namespace's second-level cache in MybatisRedisCache.
 */
package com.selbelor.modules.cost.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.cost.entity.PurchaseCostHead;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseCostHeadMapper extends ElsBaseMapper<PurchaseCostHead> {
   
}
