/*
 * Mirrors the purchase-side mapper for SaleRecCharge rows: delete and select by a main id, and two
 * lookups over a set of reconciliation numbers, on top of ElsBaseMapper's inherited operations.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.SaleRecCharge;

import java.util.List;
import java.util.Set;

public interface SaleRecChargeMapper extends ElsBaseMapper<SaleRecCharge> {
    boolean deleteByMainId(String id);
    List<SaleRecCharge> selectByMainId(String id);
    List<SaleRecCharge> checkHasReconcilationed(Set<String> reconciliationNumbers);

    List<SaleRecCharge> checkHasPerformanceReconcilationed(Set<String> reconciliationNumbers);
}
