/*
 * Maps PurchaseAuditPlan through ElsBaseMapper, adding two statements that each take one mainId
 * string.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.PurchaseAuditPlan;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * Second-level cache through MybatisRedisCache; by MyBatis default, writes in this namespace flush
 * it.
 */
@CacheNamespace(implementation= MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseAuditPlanMapper extends ElsBaseMapper<PurchaseAuditPlan> {

	boolean deleteByMainId(String mainId);

    List<PurchaseAuditPlan> selectByMainId(String mainId);

}
