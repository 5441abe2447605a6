/*
 * MyBatis mapper for PurchaseConversionApply that takes all its CRUD methods from ElsBaseMapper
 * and caches this namespace's results through MybatisRedisCache.
 */
package com.selbelor.modules.conversionApply.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.conversionApply.entity.PurchaseConversionApply;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface PurchaseConversionApplyMapper extends ElsBaseMapper<PurchaseConversionApply> {

}
