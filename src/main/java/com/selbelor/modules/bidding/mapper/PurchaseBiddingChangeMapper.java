package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChange;

/**
 * Mapper of PurchaseBiddingChange.
 */
public interface PurchaseBiddingChangeMapper extends ElsBaseMapper<PurchaseBiddingChange> {
}
