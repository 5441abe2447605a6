package com.selbelor.modules.confirm.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;

/**
 * Mapper of PurchaseReconciliationConfirmation
 */
public interface PurchaseReconciliationConfirmationMapper extends ElsBaseMapper<PurchaseReconciliationConfirmation> {
}
