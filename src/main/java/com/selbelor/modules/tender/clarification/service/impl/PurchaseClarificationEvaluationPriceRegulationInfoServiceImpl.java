/*
 * Thin service over the price-rule mapper: it reads and deletes score-calculation rows by one
 * mainId. The evaluation-group service calls it for those reads and deletes and uses its inherited
 * saveBatch to insert rules.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.clarification.mapper.PurchaseClarificationEvaluationPriceRegulationInfoMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationEvaluationPriceRegulationInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseClarificationEvaluationPriceRegulationInfoServiceImpl extends BaseServiceImpl<PurchaseClarificationEvaluationPriceRegulationInfoMapper, PurchaseClarificationEvaluationPriceRegulationInfo> implements PurchaseClarificationEvaluationPriceRegulationInfoService {
	

	@Override
	public List<PurchaseClarificationEvaluationPriceRegulationInfo> selectByMainId(String mainId) {
		// Returns every rule under the mainId. The group service keeps only the first one per
		// group.
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Called by the group service's deleteByMainId, after groups and review items.
		baseMapper.deleteByMainId(mainId);
	}
}
