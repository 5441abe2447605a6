/*
 * Thin service over the review-item mapper: it reads and deletes items by mainId. The
 * evaluation-group service groups the loaded items by groupId and inserts new ones through the
 * inherited saveBatch.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationRegulationInfo;
import com.selbelor.modules.tender.clarification.mapper.PurchaseClarificationEvaluationRegulationInfoMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationEvaluationRegulationInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseClarificationEvaluationRegulationInfoServiceImpl extends BaseServiceImpl<PurchaseClarificationEvaluationRegulationInfoMapper, PurchaseClarificationEvaluationRegulationInfo> implements PurchaseClarificationEvaluationRegulationInfoService {
	

	@Override
	public List<PurchaseClarificationEvaluationRegulationInfo> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// The group service calls this after deleting groups, so items are removed along with
		// their groups.
		baseMapper.deleteByMainId(mainId);
	}
}
