/*
 * Declares the MyBatis mapper for SaleReconciliationConfirmationUnpaidAccount rows. It adds
 * string-keyed delete and select methods to the inherited base mapper. The namespace uses
 * MybatisRedisCache for both caching and eviction.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmationUnpaidAccount;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售对账确认函供方未付货款项
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface SaleReconciliationConfirmationUnpaidAccountMapper extends ElsBaseMapper<SaleReconciliationConfirmationUnpaidAccount> {

	/**
	 * By MyBatis default a delete flushes the namespace cache.
	 */
	void deleteByMainId(String id);

	/**
	 * Results may come from the namespace cache.
	 */
	List<SaleReconciliationConfirmationUnpaidAccount> selectByMainId(String id);
}
