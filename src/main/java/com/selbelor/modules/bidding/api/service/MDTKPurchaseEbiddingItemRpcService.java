/*
 * Remote lookup contract that fetches a purchase e-bidding item history record by id.
 */
package com.selbelor.modules.bidding.api.service;

import com.selbelor.modules.base.api.dto.PurchaseEbiddingItemHisDTO;

public interface MDTKPurchaseEbiddingItemRpcService {
    PurchaseEbiddingItemHisDTO getEbiddingItemHisById(String id);
}
