package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectHead;

/**
 * Mapper of PurchaseBiddingProjectHead.
 */
public interface PurchaseBiddingProjectHeadMapper extends ElsBaseMapper<PurchaseBiddingProjectHead> {
}
