package com.selbelor.modules.logisticspurchase.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingConfirmLp;

import java.util.List;

/**
 * 物流竞价确认项
 */
public interface PurchaseEbiddingConfirmLpService extends IService<PurchaseEbiddingConfirmLp> {

    List<PurchaseEbiddingConfirmLp> selectByMainId(String mainId);
}
