package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidWinningCandidate;

/**
 * Bid winning candidates of an evaluation.
 */
public interface PurchaseTenderProjectBidWinningCandidateMapper extends ElsBaseMapper<PurchaseTenderProjectBidWinningCandidate> {
}
