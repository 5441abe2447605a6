package com.selbelor.modules.bidding.api.service;

import com.selbelor.modules.bidding.api.dto.PurchaseBiddingItemDTO;

/**
 * 招标行的查询服务（招标模块提供）
 */
public interface PurchaseBiddingItemRpcService {

    PurchaseBiddingItemDTO getBiddingItemById(String id);
}
