/*
 * Mapper for SalePerformanceReconciliation rows that declares no methods of its own, so every
 * operation comes from ElsBaseMapper.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.SalePerformanceReconciliation;

public interface SalePerformanceReconciliationMapper extends ElsBaseMapper<SalePerformanceReconciliation> {
}
