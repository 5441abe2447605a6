package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResultHistory;

/**
 * Declares no methods of its own; all access goes through ElsBaseMapper.
 */
public interface PurchaseTenderProjectBidEvaRegulationResultHistoryMapper extends ElsBaseMapper<PurchaseTenderProjectBidEvaRegulationResultHistory> {
}
