/*
 * Mapper for SaleRecAcceptReturn rows that adds a main-id delete with a boolean result, a main-id
 * lookup, a row check over a Set of ids and a void delete over a Set of relation ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.SaleRecAcceptReturn;

import java.util.List;
import java.util.Set;

/**
 * @Description: 销售对账收货退货
 */
public interface SaleRecAcceptReturnMapper extends ElsBaseMapper<SaleRecAcceptReturn> {

    boolean deleteByMainId(String id);

    List<SaleRecAcceptReturn> selectByMainId(String id);

    /**
     * Returns rows rather than a flag, and the Set holds each id at most once.
     */
    List<SaleRecAcceptReturn> checkHasReconciliation(Set<String> set);

    /**
     * Shares the Set<String> shape of the deleteByRelationIds methods on SaleInvoiceMapper and
     * SaleReconciliationMapper.
     */
    void deleteByRelationIds(Set<String> saleReconciliationIds);
}
