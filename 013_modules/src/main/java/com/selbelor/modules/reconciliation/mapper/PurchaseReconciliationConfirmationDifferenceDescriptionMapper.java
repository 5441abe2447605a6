/*
 * Declares the MyBatis mapper for PurchaseReconciliationConfirmationDifferenceDescription rows. It
 * extends the base mapper with a delete and a select that each take one string key. Statements in
 * this namespace share the cache declared by @CacheNamespace.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationDifferenceDescription;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购对账确认函差异说明
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface PurchaseReconciliationConfirmationDifferenceDescriptionMapper extends ElsBaseMapper<PurchaseReconciliationConfirmationDifferenceDescription> {

    /**
     * By MyBatis default a delete clears the namespace cache, so stale lists are not served
     * afterwards.
     */
    void deleteByMainId(String id);

    /**
     * May be answered from the namespace cache rather than the database.
     */
    List<PurchaseReconciliationConfirmationDifferenceDescription> selectByMainId(String id);
}
