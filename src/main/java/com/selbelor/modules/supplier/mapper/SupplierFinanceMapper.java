/*
 * MyBatis mapper for SupplierFinance rows keyed by a main-record id, with a Redis-backed
 * second-level cache for its statements.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierFinance;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * MybatisRedisCache serves as both the cache implementation and the eviction class, and by MyBatis
 * default the deletes in this namespace flush the cache.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SupplierFinanceMapper extends ElsBaseMapper<SupplierFinance> {

	/**
	 * 根据主表ID查询子表数据
	 * @param mainId 主表id
	 * @return List
	 */
	List<SupplierFinance> selectByMainId(String mainId);
	
	/**
	 * 根据主表ID删除子表数据
	 * @param mainId 主表id
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);

	
}
