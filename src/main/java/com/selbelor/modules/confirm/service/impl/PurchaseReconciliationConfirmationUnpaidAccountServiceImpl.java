/*
 * Create, update, delete and main-id lookup for unpaid account records of a purchase
 * reconciliation confirmation, built on the base mapper supplied by BaseServiceImpl. Only edit
 * checks its outcome; the other writes return normally whatever the mapper reports.
 */
package com.selbelor.modules.confirm.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationUnpaidAccountMapper;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationUnpaidAccountService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseReconciliationConfirmationUnpaidAccountServiceImpl
	extends BaseServiceImpl<PurchaseReconciliationConfirmationUnpaidAccountMapper, PurchaseReconciliationConfirmationUnpaidAccount>
	implements PurchaseReconciliationConfirmationUnpaidAccountService {

	@Override
	public void add(PurchaseReconciliationConfirmationUnpaidAccount purchaseReconciliationConfirmationUnpaidAccount) {
		baseMapper.insert(purchaseReconciliationConfirmationUnpaidAccount);
	}

	@Override
	public void edit(PurchaseReconciliationConfirmationUnpaidAccount purchaseReconciliationConfirmationUnpaidAccount) {
		// For example, editing a record whose id was deleted elsewhere yields count 0, so the
		// assertion fails and the caller gets an IllegalArgumentException instead of a silent
		// no-op.
		int count = baseMapper.updateById(purchaseReconciliationConfirmationUnpaidAccount);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	/**
	 * The id list goes to deleteBatchIds unchanged, with no null or empty check in this method.
	 */
	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public List<PurchaseReconciliationConfirmationUnpaidAccount> selectByMainId(String id) {
		return baseMapper.selectByMainId(id);
	}
	
}
