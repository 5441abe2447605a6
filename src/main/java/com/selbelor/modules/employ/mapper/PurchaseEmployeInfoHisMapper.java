/*
 * MyBatis mapper for employee-info history rows. It inherits base CRUD from ElsBaseMapper and adds
 * a query listing the rows of one main record id, with results cached through MybatisRedisCache.
 */
package com.selbelor.modules.employ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.employ.entity.PurchaseEmployeInfoHis;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseEmployeInfoHisMapper extends ElsBaseMapper<PurchaseEmployeInfoHis> {

	/**
	  * 通过主表id查询子表
	  *
	 * @param mainId
	 * @return
	 */
	public List<PurchaseEmployeInfoHis>	 selectByMainId(String mainId);

}
