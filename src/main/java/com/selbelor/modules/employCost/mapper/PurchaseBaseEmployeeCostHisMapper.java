/*
 * Declares the data-access mapper for employee cost history rows, inheriting its query and write
 * methods from ElsBaseMapper and caching statement results through the MybatisRedisCache class.
 */
package com.selbelor.modules.employCost.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.employCost.entity.PurchaseBaseEmployeeCostHis;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseBaseEmployeeCostHisMapper extends ElsBaseMapper<PurchaseBaseEmployeeCostHis> {

}
