package com.selbelor.modules.logisticspurchase.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;

/**
 * PurchaseEbiddingHeadLp
 */
public interface PurchaseEbiddingHeadLpMapper extends ElsBaseMapper<PurchaseEbiddingHeadLp> {
}
