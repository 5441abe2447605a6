package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulation;

/**
 * Mapper of BiddingEvaluationRegulation.
 */
public interface BiddingEvaluationRegulationMapper extends ElsBaseMapper<BiddingEvaluationRegulation> {
}
