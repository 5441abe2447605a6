/*
 * Remote contract that fetches one e-bidding head DTO by its id.
 */
package com.selbelor.modules.ebidding.api.service;

import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingHeadDTO;

public interface PurchaseEbiddingRpcService {
    PurchaseEbiddingHeadDTO getById(String ebiddingId);
}
