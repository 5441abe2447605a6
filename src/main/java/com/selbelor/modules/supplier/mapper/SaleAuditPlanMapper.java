/*
 * Maps SaleAuditPlan, adding mainId-keyed delete and select statements, with the namespace's
 * results cached through MybatisRedisCache.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SaleAuditPlan;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 审核计划表
 */
@CacheNamespace(implementation= MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleAuditPlanMapper extends ElsBaseMapper<SaleAuditPlan> {
	/**
	 * A single unannotated parameter binds to whatever placeholder name the statement uses.
	 */
	boolean deleteByMainId(String mainId);

    List<SaleAuditPlan> selectByMainId(String mainId);
}
