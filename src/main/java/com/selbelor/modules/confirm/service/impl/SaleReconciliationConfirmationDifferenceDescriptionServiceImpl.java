/*
 * Handles difference description records of a sale reconciliation confirmation; every method hands
 * a single call to the mapper inherited from BaseServiceImpl. Add and both delete paths discard
 * the affected-row counts, whereas edit turns a zero count into an exception, so a record that has
 * gone since it was loaded cannot be updated silently.
 */
package com.selbelor.modules.confirm.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationDifferenceDescriptionMapper;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationDifferenceDescriptionService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleReconciliationConfirmationDifferenceDescriptionServiceImpl
	extends BaseServiceImpl<SaleReconciliationConfirmationDifferenceDescriptionMapper, SaleReconciliationConfirmationDifferenceDescription>
	implements SaleReconciliationConfirmationDifferenceDescriptionService {

	@Override
	public void add(SaleReconciliationConfirmationDifferenceDescription saleReconciliationConfirmationDifferenceDescription) {
		baseMapper.insert(saleReconciliationConfirmationDifferenceDescription);
	}

	@Override
	public void edit(SaleReconciliationConfirmationDifferenceDescription saleReconciliationConfirmationDifferenceDescription) {
		// Assert.isTrue throws IllegalArgumentException when count is 0, with text from
		// I18nUtil.translate for the given key.
		int count = baseMapper.updateById(saleReconciliationConfirmationDifferenceDescription);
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

	@Override
	public List<SaleReconciliationConfirmationDifferenceDescription> selectByMainId(String id) {
		return baseMapper.selectByMainId(id);
	}
}
