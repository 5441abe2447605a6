/*
 * Declares the MyBatis mapper for SaleReconciliationConfirmationBookBalance rows. It adds
 * string-keyed delete and select methods to the base mapper. Its namespace is cached through
 * MybatisRedisCache, which is named as both implementation and eviction class.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmationBookBalance;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售对账确认函供方账面余额
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface SaleReconciliationConfirmationBookBalanceMapper extends ElsBaseMapper<SaleReconciliationConfirmationBookBalance> {

	/**
	 * A delete flushes the namespace cache by MyBatis default.
	 */
	void deleteByMainId(String id);

	/**
	 * May be served from the namespace cache.
	 */
	List<SaleReconciliationConfirmationBookBalance> selectByMainId(String id);
}
