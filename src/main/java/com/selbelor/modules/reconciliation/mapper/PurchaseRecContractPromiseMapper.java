/*
 * Mapper for PurchaseRecContractPromise rows that adds a main-id lookup, a main-id delete and a
 * row check over a Set of ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractPromise;

import java.util.List;
import java.util.Set;

/**
 * @Description: 采购对账合同条款
 */
public interface PurchaseRecContractPromiseMapper extends ElsBaseMapper<PurchaseRecContractPromise> {

    List<PurchaseRecContractPromise> selectByMainId(String mainId);

    /**
     * Void return, so the caller gets no row count.
     */
    void deleteByMainId(String mainId);

    /**
     * Set in, rows out: duplicate ids are dropped before the call, and an empty result means
     * nothing matched.
     */
    List<PurchaseRecContractPromise> checkHasReconcilationed(Set<String> set);
}
