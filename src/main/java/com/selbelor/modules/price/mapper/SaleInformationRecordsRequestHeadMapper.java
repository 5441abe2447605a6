package com.selbelor.modules.price.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestHead;

/**
 * Mapper of SaleInformationRecordsRequestHead.
 */
public interface SaleInformationRecordsRequestHeadMapper extends ElsBaseMapper<SaleInformationRecordsRequestHead> {
}
