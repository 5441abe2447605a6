/*
 * Wraps the inherited base mapper for book balance records of a purchase reconciliation
 * confirmation, offering create, update, single and batch delete, and lookup by a main id. Each
 * method makes exactly one mapper call. Only edit looks at the result: it turns a zero-row update
 * into a failed assertion, so callers see a stale or vanished record as an exception.
 */
package com.selbelor.modules.confirm.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationBookBalance;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationBookBalanceMapper;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationBookBalanceService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseReconciliationConfirmationBookBalanceServiceImpl extends BaseServiceImpl<PurchaseReconciliationConfirmationBookBalanceMapper, PurchaseReconciliationConfirmationBookBalance> implements PurchaseReconciliationConfirmationBookBalanceService {

	@Override
	public void add(PurchaseReconciliationConfirmationBookBalance purchaseReconciliationConfirmationBookBalance) {
		baseMapper.insert(purchaseReconciliationConfirmationBookBalance);
	}
	
	@Override
	public void edit(PurchaseReconciliationConfirmationBookBalance purchaseReconciliationConfirmationBookBalance) {
		// updateById returns the number of rows changed. Zero means no row carried this id, and
		// Assert.isTrue then throws IllegalArgumentException with the translated message.
		int count = baseMapper.updateById(purchaseReconciliationConfirmationBookBalance);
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
	public List<PurchaseReconciliationConfirmationBookBalance> selectByMainId(String id) {
		return baseMapper.selectByMainId(id);
	}
}
