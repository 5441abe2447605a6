package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateHead;

/**
 * Mapper of BiddingEvaluationTemplateHead.
 */
public interface BiddingEvaluationTemplateHeadMapper extends ElsBaseMapper<BiddingEvaluationTemplateHead> {
}
