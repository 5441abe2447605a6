package com.selbelor.modules.logisticspurchase.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;

/**
 * SaleEbiddingHeadLp
 */
public interface SaleEbiddingHeadLpMapper extends ElsBaseMapper<SaleEbiddingHeadLp> {
}
