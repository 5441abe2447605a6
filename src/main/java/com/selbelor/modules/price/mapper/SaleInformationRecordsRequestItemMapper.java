package com.selbelor.modules.price.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestItem;

/**
 * Mapper of SaleInformationRecordsRequestItem.
 */
public interface SaleInformationRecordsRequestItemMapper extends ElsBaseMapper<SaleInformationRecordsRequestItem> {
}
