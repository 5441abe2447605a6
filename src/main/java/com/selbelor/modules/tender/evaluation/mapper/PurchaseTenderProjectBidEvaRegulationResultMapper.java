package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;

/**
 * The judges' results of an evaluation, one per judge, supplier and regulation.
 */
public interface PurchaseTenderProjectBidEvaRegulationResultMapper extends ElsBaseMapper<PurchaseTenderProjectBidEvaRegulationResult> {
}
