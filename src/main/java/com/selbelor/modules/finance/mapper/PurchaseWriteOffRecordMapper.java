package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.PurchaseWriteOffRecord;

/**
 * Mapper of PurchaseWriteOffRecord
 */
public interface PurchaseWriteOffRecordMapper extends ElsBaseMapper<PurchaseWriteOffRecord> {
}
