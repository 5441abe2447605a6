/*
 * Mapper for SaleReconciliation rows that adds a single bulk delete over a Set of ids to the
 * inherited operations.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;

import java.util.Set;

/**
 * @Description: 销售对账
 */
public interface SaleReconciliationMapper extends ElsBaseMapper<SaleReconciliation> {

    /**
     * Void, and takes the same Set<String> type as the deleteByRelationIds methods on the
     * SaleInvoice and SaleRecAcceptReturn mappers.
     */
    void deleteByRelationIds(Set<String> strings);
}
