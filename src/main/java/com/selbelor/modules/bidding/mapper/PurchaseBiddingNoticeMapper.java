package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.PurchaseBiddingNotice;

/**
 * Mapper of PurchaseBiddingNotice.
 */
public interface PurchaseBiddingNoticeMapper extends ElsBaseMapper<PurchaseBiddingNotice> {
}
