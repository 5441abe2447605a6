/*
 * Provides create, update, delete and list operations for evaluation condition rows, each
 * delegating straight to the mapper; only edit adds a check on its result.
 */
package com.selbelor.modules.tender.evaluation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryCondition;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectJuryConditionMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryConditionService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 评标 条件设置
 */
@Service
public class PurchaseTenderProjectJuryConditionServiceImpl extends BaseServiceImpl<PurchaseTenderProjectJuryConditionMapper, PurchaseTenderProjectJuryCondition> implements PurchaseTenderProjectJuryConditionService {
	@Override
	public void add(PurchaseTenderProjectJuryCondition purchaseTenderProjectJuryCondition) {
		baseMapper.insert(purchaseTenderProjectJuryCondition);
	}
	
	@Override
	public void edit(PurchaseTenderProjectJuryCondition purchaseTenderProjectJuryCondition) {
		// updateById returns the number of rows changed. Zero, for example when the id no longer
		// exists, makes Spring's Assert throw IllegalArgumentException with the message that
		// I18nUtil.translate gives for the key and the default text.
		int count = baseMapper.updateById(purchaseTenderProjectJuryCondition);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
        baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
        // deleteBatchIds removes every row whose id is in the list in one statement.
        baseMapper.deleteBatchIds(idList);
	}
	
	@Override
	public List<PurchaseTenderProjectJuryCondition> selectByMainId(String headId) {
		return baseMapper.selectByMainId(headId);
	}
}
