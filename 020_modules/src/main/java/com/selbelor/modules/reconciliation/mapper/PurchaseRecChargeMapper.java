/*
 * Declares the data-access calls for PurchaseRecCharge rows beyond those inherited from
 * ElsBaseMapper: deleting and loading rows by a main id, plus two lookups that each take a set of
 * reconciliation numbers.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;

import java.util.List;
import java.util.Set;

public interface PurchaseRecChargeMapper extends ElsBaseMapper<PurchaseRecCharge> {
    boolean deleteByMainId(String id);
    List<PurchaseRecCharge> selectByMainId(String id);

    List<PurchaseRecCharge> checkHasReconcilationed(Set<String> reconciliationNumbers);

    List<PurchaseRecCharge> checkHasPerformanceReconcilationed(Set<String> reconciliationNumbers);
}
