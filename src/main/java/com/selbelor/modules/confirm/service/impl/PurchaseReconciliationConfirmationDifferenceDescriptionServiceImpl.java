/*
 * Handles difference description records under a purchase reconciliation confirmation, passing
 * each operation straight to the inherited mapper with no extra validation. Add, delete and batch
 * delete ignore the mapper's row counts, while edit will not finish quietly when nothing was
 * updated.
 */
package com.selbelor.modules.confirm.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationDifferenceDescriptionMapper;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationDifferenceDescriptionService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseReconciliationConfirmationDifferenceDescriptionServiceImpl
	extends BaseServiceImpl<PurchaseReconciliationConfirmationDifferenceDescriptionMapper, PurchaseReconciliationConfirmationDifferenceDescription>
	implements PurchaseReconciliationConfirmationDifferenceDescriptionService {
	
	@Override
	public void add(PurchaseReconciliationConfirmationDifferenceDescription purchaseReconciliationConfirmationDifferenceDescription) {
		baseMapper.insert(purchaseReconciliationConfirmationDifferenceDescription);
	}
	
	@Override
	public void edit(PurchaseReconciliationConfirmationDifferenceDescription purchaseReconciliationConfirmationDifferenceDescription) {
		// The translated message is built before the assertion runs, even when the update
		// succeeds; a count of 0 makes Assert.isTrue throw IllegalArgumentException carrying it.
		int count = baseMapper.updateById(purchaseReconciliationConfirmationDifferenceDescription);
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
	
	/**
	 * Returns whatever list the mapper's own selectByMainId query yields for the id, with nothing
	 * added here.
	 */
	@Override
	public List<PurchaseReconciliationConfirmationDifferenceDescription> selectByMainId(String id) {
		return baseMapper.selectByMainId(id);
	}
}
