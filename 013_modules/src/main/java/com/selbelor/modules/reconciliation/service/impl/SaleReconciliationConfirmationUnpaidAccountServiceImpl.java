/*
 * Gives unpaid-account records of a sale reconciliation confirmation the same create, update,
 * delete and lookup operations as the difference-description service. Each method is a single call
 * on the inherited baseMapper.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.reconciliation.mapper.SaleReconciliationConfirmationUnpaidAccountMapper;
import com.selbelor.modules.reconciliation.service.SaleReconciliationConfirmationUnpaidAccountService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleReconciliationConfirmationUnpaidAccountServiceImpl extends BaseServiceImpl<SaleReconciliationConfirmationUnpaidAccountMapper, SaleReconciliationConfirmationUnpaidAccount> implements SaleReconciliationConfirmationUnpaidAccountService {

	@Override
	public void add(SaleReconciliationConfirmationUnpaidAccount saleReconciliationConfirmationUnpaidAccount) {
		this.baseMapper.insert(saleReconciliationConfirmationUnpaidAccount);
	}
	
	@Override
	public void edit(SaleReconciliationConfirmationUnpaidAccount saleReconciliationConfirmationUnpaidAccount) {
		int count = this.baseMapper.updateById(saleReconciliationConfirmationUnpaidAccount);
		// A zero count from updateById means no row was found for the entity's id, so the update
		// is rejected with an IllegalArgumentException that holds the translated message.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		this.baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		// Removes all listed ids in one mapper call; like delete, it does not check how many rows
		// were removed.
		this.baseMapper.deleteBatchIds(idList);
	}
	
	@Override
	public List<SaleReconciliationConfirmationUnpaidAccount> selectByMainId(String id) {
		return this.baseMapper.selectByMainId(id);
	}
}
