/*
 * Declares the MyBatis mapper for SaleReconciliationConfirmationDifferenceDescription rows. It
 * extends the base mapper with a delete and a select, each keyed by one string. @CacheNamespace
 * gives all its statements a shared cache backed by MybatisRedisCache.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmationDifferenceDescription;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售对账确认函差异说明
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface SaleReconciliationConfirmationDifferenceDescriptionMapper extends ElsBaseMapper<SaleReconciliationConfirmationDifferenceDescription> {

	/**
	 * By MyBatis default this delete clears the namespace cache, so the next select reloads data.
	 */
	void deleteByMainId(String id);

	/**
	 * Can be answered from the namespace cache.
	 */
	List<SaleReconciliationConfirmationDifferenceDescription> selectByMainId(String id);
}
