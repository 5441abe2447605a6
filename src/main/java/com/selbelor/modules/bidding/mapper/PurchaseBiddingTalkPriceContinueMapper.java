package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.PurchaseBiddingTalkPriceContinue;

/**
 * Mapper of PurchaseBiddingTalkPriceContinue.
 */
public interface PurchaseBiddingTalkPriceContinueMapper extends ElsBaseMapper<PurchaseBiddingTalkPriceContinue> {
}
