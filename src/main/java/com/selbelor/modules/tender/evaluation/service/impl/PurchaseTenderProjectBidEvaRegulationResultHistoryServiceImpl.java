/*
 * Stores history rows of supplier rule-level scoring by passing each add, edit, delete and batch
 * delete straight to the mapper inherited from BaseServiceImpl.
 */
package com.selbelor.modules.tender.evaluation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResultHistory;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidEvaRegulationResultHistoryMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaRegulationResultHistoryService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 投标供应商规则评分明细历史
 */
@Service
public class PurchaseTenderProjectBidEvaRegulationResultHistoryServiceImpl extends BaseServiceImpl<PurchaseTenderProjectBidEvaRegulationResultHistoryMapper, PurchaseTenderProjectBidEvaRegulationResultHistory> implements PurchaseTenderProjectBidEvaRegulationResultHistoryService {

	@Override
	public void add(PurchaseTenderProjectBidEvaRegulationResultHistory purchaseTenderProjectBidEvaRegulationResultHistory) {
		// Inserts the entity as given; no fields are filled in here.
		baseMapper.insert(purchaseTenderProjectBidEvaRegulationResultHistory);
	}
	
	@Override
	public void edit(PurchaseTenderProjectBidEvaRegulationResultHistory purchaseTenderProjectBidEvaRegulationResultHistory) {
		// Zero updated rows means no row with this id changed; Assert.isTrue then throws
		// IllegalArgumentException with the translated message, so a stale edit fails instead of
		// silently doing nothing.
		int count = baseMapper.updateById(purchaseTenderProjectBidEvaRegulationResultHistory);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
}
