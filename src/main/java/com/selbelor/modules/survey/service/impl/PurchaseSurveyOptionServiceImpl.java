package com.selbelor.modules.survey.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.survey.entity.PurchaseSurveyOption;
import com.selbelor.modules.survey.mapper.PurchaseSurveyOptionMapper;
import com.selbelor.modules.survey.service.PurchaseSurveyOptionService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 问卷题目选项
 * The survey head service saves the options of each question through saveBatch.
 */
@Service
public class PurchaseSurveyOptionServiceImpl extends BaseServiceImpl<PurchaseSurveyOptionMapper, PurchaseSurveyOption> implements PurchaseSurveyOptionService {

	/**
	 * Inserts one option per call; batch saving goes through the inherited saveBatch.
	 */
	@Override
	public void savePurchaseSurveyOption(PurchaseSurveyOption purchaseSurveyOption) {
		baseMapper.insert(purchaseSurveyOption);
	}

	@Override
	public void updatePurchaseSurveyOption(PurchaseSurveyOption purchaseSurveyOption) {
		// Under MyBatis-Plus's default field strategy, null properties are skipped, so a null
		// field leaves its column unchanged.
		baseMapper.updateById(purchaseSurveyOption);
	}

	@Override
	public void delPurchaseSurveyOption(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchaseSurveyOption(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
}
