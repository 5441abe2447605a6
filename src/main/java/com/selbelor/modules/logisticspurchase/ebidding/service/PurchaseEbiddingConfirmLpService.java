package com.selbelor.modules.logisticspurchase.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingConfirmLp;

import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingConfirmLpVO;
import java.util.List;

/**
 * 物流竞价确认项
 */
public interface PurchaseEbiddingConfirmLpService extends IService<PurchaseEbiddingConfirmLp> {

    /**
     * This returns view objects, not entities, for the confirm items of one main id.
     */
    List<PurchaseEbiddingConfirmLpVO> selectByMainId(String mainId);
}
