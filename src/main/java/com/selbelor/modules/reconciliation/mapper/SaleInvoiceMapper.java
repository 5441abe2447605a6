/*
 * Mapper for SaleInvoice rows that adds a main-id delete with a boolean result, a main-id lookup,
 * and a void delete over a Set of relation ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;

import java.util.List;
import java.util.Set;

/**
 * @Description: 销售开票
 */
public interface SaleInvoiceMapper extends ElsBaseMapper<SaleInvoice> {

    boolean deleteByMainId(String mainId);

    List<SaleInvoice> selectByMainId(String mainId);

    /**
     * Takes the same Set<String> type as deleteByRelationIds on SaleRecAcceptReturnMapper and
     * SaleReconciliationMapper, so one set can be handed to each. It returns nothing.
     */
    void deleteByRelationIds(Set<String> saleReconciliationIds);
}
