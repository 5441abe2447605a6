/*
 * Data-access interface for sale-side trial production heads, inheriting its operations from
 * ElsBaseMapper and registering MybatisRedisCache as the implementation and eviction of its
 * MyBatis cache namespace.
 */
package com.selbelor.modules.trial.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.trial.entity.SaleTrialProductionHead;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleTrialProductionHeadMapper extends ElsBaseMapper<SaleTrialProductionHead> {
}
