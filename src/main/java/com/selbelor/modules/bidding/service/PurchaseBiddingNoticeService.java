package com.selbelor.modules.bidding.service;

import com.selbelor.modules.bidding.entity.PurchaseBiddingNotice;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of PurchaseBiddingNotice.
 */
public interface PurchaseBiddingNoticeService extends IService<PurchaseBiddingNotice> {

    /**
     * Writes the given notice's changes; the whole entity is passed, not an id.
     */
    void updatePurchaseBiddingNotice(PurchaseBiddingNotice purchaseBiddingNotice);

    /**
     * Publishes the given notice.
     */
    void publishNotice(PurchaseBiddingNotice biddingNotice);
}
