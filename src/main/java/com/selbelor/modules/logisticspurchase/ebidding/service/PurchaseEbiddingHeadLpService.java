package com.selbelor.modules.logisticspurchase.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;

/**
 * 物流竞价头
 */
public interface PurchaseEbiddingHeadLpService extends IService<PurchaseEbiddingHeadLp> {

}
