/*
 * Declares the MyBatis mapper for PurchaseReconciliationConfirmationUnpaidAccount rows. It adds
 * delete and select by a single string key to the inherited base mapper. MybatisRedisCache serves
 * as both cache implementation and eviction policy for this namespace.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationUnpaidAccount;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购对账确认函供方未付货款项
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface PurchaseReconciliationConfirmationUnpaidAccountMapper extends ElsBaseMapper<PurchaseReconciliationConfirmationUnpaidAccount> {

    /**
     * Under MyBatis defaults this delete flushes the namespace cache before later selects run.
     */
    void deleteByMainId(String id);

    /**
     * Results can come from the namespace cache.
     */
    List<PurchaseReconciliationConfirmationUnpaidAccount> selectByMainId(String id);
}
