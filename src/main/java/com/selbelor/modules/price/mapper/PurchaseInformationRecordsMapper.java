package com.selbelor.modules.price.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;

/**
 * Mapper of PurchaseInformationRecords.
 */
public interface PurchaseInformationRecordsMapper extends ElsBaseMapper<PurchaseInformationRecords> {
}
