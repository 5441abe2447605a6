package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.BiddingTender;

/**
 * Mapper of BiddingTender.
 */
public interface BiddingTenderMapper extends ElsBaseMapper<BiddingTender> {
}
