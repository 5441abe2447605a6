package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.PurchaseConfirmBiddingHis;

/**
 * Mapper of PurchaseConfirmBiddingHis.
 */
public interface PurchaseConfirmBiddingHisMapper extends ElsBaseMapper<PurchaseConfirmBiddingHis> {
}
