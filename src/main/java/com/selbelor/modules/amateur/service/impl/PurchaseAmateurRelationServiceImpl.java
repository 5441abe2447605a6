/*
 * Manages purchase amateur relation rows with basic insert, update and delete operations, each
 * passed straight to the base mapper. Only edit checks the result of its write and fails when no
 * row was changed.
 */
package com.selbelor.modules.amateur.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.amateur.entity.PurchaseAmateurRelation;
import com.selbelor.modules.amateur.mapper.PurchaseAmateurRelationMapper;
import com.selbelor.modules.amateur.service.PurchaseAmateurRelationService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseAmateurRelationServiceImpl extends BaseServiceImpl<PurchaseAmateurRelationMapper, PurchaseAmateurRelation> implements PurchaseAmateurRelationService {

	@Override
	public void add(PurchaseAmateurRelation purchaseAmateurRelation) {
		baseMapper.insert(purchaseAmateurRelation);
	}

	@Override
	public void edit(PurchaseAmateurRelation purchaseAmateurRelation) {
		// updateById returns the number of rows affected; 0 means no stored row matched, and
		// Spring's Assert then throws IllegalArgumentException carrying the translated message,
		// with the Chinese text as its fallback.
		int count = baseMapper.updateById(purchaseAmateurRelation);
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
