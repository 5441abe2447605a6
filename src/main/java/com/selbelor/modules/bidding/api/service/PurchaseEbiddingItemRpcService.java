package com.selbelor.modules.bidding.api.service;

import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingItemDTO;

/**
 * 竞价行的查询服务（竞价模块提供）
 */
public interface PurchaseEbiddingItemRpcService {

    /**
     * Looks up one ebidding line by its id.
     */
    PurchaseEbiddingItemDTO getEiddingItemById(String id);
}
