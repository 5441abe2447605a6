package com.selbelor.modules.price.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;

/**
 * This mapper has only the inherited base mapper operations and declares no statements of its own.
 */
public interface PurchaseInformationRecordsRequestHeadMapper extends ElsBaseMapper<PurchaseInformationRecordsRequestHead> {
}
