/*
 * Remote lookup contract returning the purchase bidding specialist records with member type 1 for
 * a given head id.
 */
package com.selbelor.modules.bidding.api.service;

import com.selbelor.modules.bidding.api.dto.PurchaseBiddingSpecialistDTO;

import java.util.List;

public interface PurchaseBiddingSpecialistRpcService {
    List<PurchaseBiddingSpecialistDTO> getMemberType1ByHeadId(String headId);
}
