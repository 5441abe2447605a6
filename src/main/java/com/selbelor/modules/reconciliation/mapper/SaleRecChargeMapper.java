/*
 * Mapper for SaleRecCharge rows that matches PurchaseRecChargeMapper method for method. It has a
 * main-id delete and lookup, two checks over a Set of ids, and a two-key lookup bound by @Param.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.SaleRecCharge;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 销售对账关联费用
 */
public interface SaleRecChargeMapper extends ElsBaseMapper<SaleRecCharge> {
    boolean deleteByMainId(String mainId);

    List<SaleRecCharge> selectByMainId(String mainId);

    /**
     * Same signature as checkHasPerformanceReconcilationed but a separate statement.
     */
    List<SaleRecCharge> checkHasReconcilationed(Set<String> set);

    List<SaleRecCharge> checkHasPerformanceReconcilationed(Set<String> set);

    /**
     * The Java argument id is bound as businessId and headId as headId. Renaming either annotation
     * requires the statement to change with it.
     */
    List<SaleRecCharge> selectByBusinessId(@Param("businessId") String id, @Param("headId") String headId);
}
