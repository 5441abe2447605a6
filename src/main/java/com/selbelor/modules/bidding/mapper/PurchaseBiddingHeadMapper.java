package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;

/**
 * Mapper of PurchaseBiddingHead.
 */
public interface PurchaseBiddingHeadMapper extends ElsBaseMapper<PurchaseBiddingHead> {
}
