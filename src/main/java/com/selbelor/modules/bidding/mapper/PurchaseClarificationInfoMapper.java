package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.PurchaseClarificationInfo;

/**
 * Mapper of PurchaseClarificationInfo.
 */
public interface PurchaseClarificationInfoMapper extends ElsBaseMapper<PurchaseClarificationInfo> {
}
