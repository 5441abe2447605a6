package com.selbelor.modules.logisticspurchase.ebidding.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.PurchaseEbiddingHeadLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;

import org.springframework.stereotype.Service;

/**
 * 物流竞价头
 */
@Service
public class PurchaseEbiddingHeadLpServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadLpMapper, PurchaseEbiddingHeadLp> implements PurchaseEbiddingHeadLpService {

}
