package com.selbelor.modules.confirm.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmation;

/**
 * Mapper of SaleReconciliationConfirmation
 */
public interface SaleReconciliationConfirmationMapper extends ElsBaseMapper<SaleReconciliationConfirmation> {
}
