package com.selbelor.modules.bidding.api.service;

import com.selbelor.modules.bidding.api.dto.PurchaseBiddingItemDTO;

import java.util.List;

/**
 * 招标行的查询服务（招标模块提供）
 */
public interface PurchaseBiddingItemRpcService {

    /**
     * Returns the bidding line of the id, or null when none exists.
     */
    PurchaseBiddingItemDTO getBiddingItemById(String id);

    /** 招标单号的招标行（供应商） */
    List<PurchaseBiddingItemDTO> getBiddingItemByNumber(String biddingNumber);
}
