package com.selbelor.modules.tender.calibration.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.calibration.entity.BidWinningCandidatePublicity;

/**
 * Publicities of the bid winning candidates.
 */
public interface BidWinningCandidatePublicityMapper extends ElsBaseMapper<BidWinningCandidatePublicity> {
}
