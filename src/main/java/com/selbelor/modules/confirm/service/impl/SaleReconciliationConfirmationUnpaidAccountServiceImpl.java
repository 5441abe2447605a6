/*
 * Manages unpaid account records of a sale reconciliation confirmation by delegating to the
 * inherited base mapper: insert, update by id, delete by one or many ids, and lookup by main id.
 * Edit alone validates its result.
 */
package com.selbelor.modules.confirm.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationUnpaidAccountMapper;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationUnpaidAccountService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleReconciliationConfirmationUnpaidAccountServiceImpl
	extends BaseServiceImpl<SaleReconciliationConfirmationUnpaidAccountMapper, SaleReconciliationConfirmationUnpaidAccount>
	implements SaleReconciliationConfirmationUnpaidAccountService {

	@Override
	public void add(SaleReconciliationConfirmationUnpaidAccount saleReconciliationConfirmationUnpaidAccount) {
		baseMapper.insert(saleReconciliationConfirmationUnpaidAccount);
	}

	@Override
	public void edit(SaleReconciliationConfirmationUnpaidAccount saleReconciliationConfirmationUnpaidAccount) {
		// updateById reports how many rows changed. A result of 0 means the id matched nothing,
		// and the assertion then throws with the translated message.
		int count = baseMapper.updateById(saleReconciliationConfirmationUnpaidAccount);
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
	public List<SaleReconciliationConfirmationUnpaidAccount> selectByMainId(String id) {
		return baseMapper.selectByMainId(id);
	}
}
