/*
 * Implements the cost history service by passing each call straight to the inherited mapper. Only
 * edit checks the outcome of its write; add, delete and deleteBatch return without checking how
 * many rows changed.
 */
package com.selbelor.modules.employCost.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.employCost.entity.PurchaseBaseEmployeeCostHis;
import com.selbelor.modules.employCost.mapper.PurchaseBaseEmployeeCostHisMapper;
import com.selbelor.modules.employCost.service.PurchaseBaseEmployeeCostHisService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseBaseEmployeeCostHisServiceImpl extends BaseServiceImpl<PurchaseBaseEmployeeCostHisMapper, PurchaseBaseEmployeeCostHis> implements PurchaseBaseEmployeeCostHisService{

	@Override
	public void add(PurchaseBaseEmployeeCostHis purchaseBaseEmployeeCostHis) {
		this.baseMapper.insert(purchaseBaseEmployeeCostHis);
	}

	@Override
	public void edit(PurchaseBaseEmployeeCostHis purchaseBaseEmployeeCostHis) {
		int count = this.baseMapper.updateById(purchaseBaseEmployeeCostHis);
		// A count of zero means no row was updated for this id. In that case Assert.isTrue throws
		// IllegalArgumentException carrying the translated message that the data is out of date.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		this.baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}
	
}
