package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.entity.PurchaseBiddingTalkPriceContinue;

import java.util.List;

/**
 * Service of PurchaseBiddingTalkPriceContinue.
 */
public interface PurchaseBiddingTalkPriceContinueService extends IService<PurchaseBiddingTalkPriceContinue> {

    /**
     * Rows of one head.
     */
    List<PurchaseBiddingTalkPriceContinue> selectByMainId(String mainId);

    /**
     * Deletes the rows of one head.
     */
    void deleteByMainId(String mainId);
}
