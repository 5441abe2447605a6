/*
 * Handles creating, updating, deleting and listing difference-description records of a sale
 * reconciliation confirmation. Each method hands its work to the baseMapper inherited from
 * BaseServiceImpl in a single call. Only edit checks the result; the other writes pass on whatever
 * the mapper does.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.reconciliation.mapper.SaleReconciliationConfirmationDifferenceDescriptionMapper;
import com.selbelor.modules.reconciliation.service.SaleReconciliationConfirmationDifferenceDescriptionService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleReconciliationConfirmationDifferenceDescriptionServiceImpl extends BaseServiceImpl<SaleReconciliationConfirmationDifferenceDescriptionMapper, SaleReconciliationConfirmationDifferenceDescription> implements SaleReconciliationConfirmationDifferenceDescriptionService {

	@Override
	public void add(SaleReconciliationConfirmationDifferenceDescription saleReconciliationConfirmationDifferenceDescription) {
		this.baseMapper.insert(saleReconciliationConfirmationDifferenceDescription);
	}
	
	@Override
	public void edit(SaleReconciliationConfirmationDifferenceDescription saleReconciliationConfirmationDifferenceDescription) {
		int count = this.baseMapper.updateById(saleReconciliationConfirmationDifferenceDescription);
		// updateById returns the number of rows changed, so 0 means no row matched the entity's
		// id. Assert.isTrue then throws IllegalArgumentException with the translated message, or
		// with the literal text if no translation is found.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		// The affected count is ignored here, so deleting an id that no longer exists finishes
		// without error, unlike edit.
		this.baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}
	
	@Override
	public List<SaleReconciliationConfirmationDifferenceDescription> selectByMainId(String id) {
		return this.baseMapper.selectByMainId(id);
	}
}
