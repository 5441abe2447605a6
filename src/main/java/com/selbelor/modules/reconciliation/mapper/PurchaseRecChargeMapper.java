/*
 * Mapper for PurchaseRecCharge rows with a main-id delete and lookup, two checks over a Set of
 * ids, and a lookup that needs both a business id and a head id bound by @Param.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购对账关联费用
 */
public interface PurchaseRecChargeMapper extends ElsBaseMapper<PurchaseRecCharge> {
    boolean deleteByMainId(String id);

    List<PurchaseRecCharge> selectByMainId(String id);

    /**
     * Same Set-in, rows-out shape as checkHasPerformanceReconcilationed, but a separate statement,
     * so callers must call the one they mean.
     */
    List<PurchaseRecCharge> checkHasReconcilationed(Set<String> set);

    /**
     * The counterpart of checkHasReconcilationed with an identical signature.
     */
    List<PurchaseRecCharge> checkHasPerformanceReconcilationed(Set<String> set);

    /**
     * The Java argument id is bound as businessId. Both annotated names must match the mapping
     * statement.
     */
    List<PurchaseRecCharge> selectByBusinessId(@Param("businessId") String id, @Param("headId") String headId);
}
