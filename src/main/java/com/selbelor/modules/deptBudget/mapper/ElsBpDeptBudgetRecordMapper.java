/*
 * Data access for department budget adjustment rows: the base mapper plus fetch and delete by head
 * id, sharing a Redis-backed MyBatis cache namespace.
 */
package com.selbelor.modules.deptBudget.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.deptBudget.entity.ElsBpDeptBudgetRecord;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 部门预算调整表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ElsBpDeptBudgetRecordMapper extends ElsBaseMapper<ElsBpDeptBudgetRecord>  {

	/**
	 * Returns whether the delete succeeded; the service layer discards this result.
	 */
	boolean deleteByMainId(String mainId);

	List<ElsBpDeptBudgetRecord> selectByMainId(String mainId);
}
