/*
 * Persists book balance records of a sale reconciliation confirmation through the inherited mapper
 * and reads them back by a main id. Edit is the one write that checks its row count, raising an
 * exception when the update touched nothing.
 */
package com.selbelor.modules.confirm.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationBookBalance;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationBookBalanceMapper;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationBookBalanceService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleReconciliationConfirmationBookBalanceServiceImpl extends BaseServiceImpl<SaleReconciliationConfirmationBookBalanceMapper, SaleReconciliationConfirmationBookBalance> implements SaleReconciliationConfirmationBookBalanceService {

	@Override
	public void add(SaleReconciliationConfirmationBookBalance saleReconciliationConfirmationBookBalance) {
		baseMapper.insert(saleReconciliationConfirmationBookBalance);
	}
	
	@Override
	public void edit(SaleReconciliationConfirmationBookBalance saleReconciliationConfirmationBookBalance) {
		// A return of 0 from updateById fails the assertion below, which aborts with the
		// translated message rather than reporting success.
		int count = baseMapper.updateById(saleReconciliationConfirmationBookBalance);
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
	 * The list comes straight from the mapper's own selectByMainId query, with no filtering here.
	 */
	@Override
	public List<SaleReconciliationConfirmationBookBalance> selectByMainId(String id) {
		return baseMapper.selectByMainId(id);
	}
}
