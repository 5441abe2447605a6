package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmation;

/**
 * @Description: 采购对账确认函
 */
public interface PurchaseReconciliationConfirmationMapper extends ElsBaseMapper<PurchaseReconciliationConfirmation> {
}
