/*
 * Declares the MyBatis mapper for PurchaseReconciliationConfirmationBookBalance rows. It adds
 * lookups and deletes keyed by one string on top of the inherited base mapper. Its namespace cache
 * uses MybatisRedisCache as both the implementation and the eviction class.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationBookBalance;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购对账确认函供方账面余额
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface PurchaseReconciliationConfirmationBookBalanceMapper extends ElsBaseMapper<PurchaseReconciliationConfirmationBookBalance> {

	/**
	 * By MyBatis default a delete flushes this namespace cache, so a later selectByMainId re-reads
	 * the table.
	 */
	void deleteByMainId(String id);

	/**
	 * Returns a list; the key is a single String.
	 */
	List<PurchaseReconciliationConfirmationBookBalance> selectByMainId(String id);
}
