/*
 * Mapper for SaleRecContractPromise rows that adds a main-id lookup, a void main-id delete and a
 * row check over a Set of ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.SaleRecContractPromise;

import java.util.List;
import java.util.Set;

/**
 * @Description: 销售对账合同条款
 */
public interface SaleRecContractPromiseMapper extends ElsBaseMapper<SaleRecContractPromise> {

    List<SaleRecContractPromise> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    /**
     * Set in, rows out: an empty result means none of the given ids matched.
     */
    List<SaleRecContractPromise> checkHasReconcilationed(Set<String> set);
}
