package com.selbelor.modules.logisticspurchase.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingConfirmLp;

/**
 * PurchaseEbiddingConfirmLp
 */
public interface PurchaseEbiddingConfirmLpMapper extends ElsBaseMapper<PurchaseEbiddingConfirmLp> {
}
